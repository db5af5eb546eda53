/*
 * Holds nullable common and official name strings, both defaulting to empty rather than null.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Cym(
    val common: String? = "",
    val official: String? = ""
) {
    override fun toString(): String {
        return "Cym(common=$common, official=$official)"
    }
}
