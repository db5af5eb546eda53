/*
 * Carries common and official strings that default to empty, though null is still accepted.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Deu(
    val common: String? = "",
    val official: String? = ""
) {
    override fun toString(): String {
        return "Deu(common=$common, official=$official)"
    }
}
