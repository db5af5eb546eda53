/*
 * Carries common and official strings, nullable, defaulting to empty when not given.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Hrv(
    val common: String? = "",
    val official: String? = ""
) {
    override fun toString(): String {
        return "Hrv(common=$common, official=$official)"
    }
}
