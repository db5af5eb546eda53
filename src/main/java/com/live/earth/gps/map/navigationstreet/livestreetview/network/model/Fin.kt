/*
 * Pairs nullable common and official strings, defaulting each to an empty string.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Fin(
    val common: String? = "",
    val official: String? = ""
) {
    override fun toString(): String {
        return "Fin(common=$common, official=$official)"
    }
}
