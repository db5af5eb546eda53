/*
 * Holds nullable common and official strings with empty defaults, printed by toString.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class FraX(
    val common: String? = "",
    val official: String? = ""
) {
    override fun toString(): String {
        return "FraX(common=$common, official=$official)"
    }
}
