/*
 * Holds alt, png and svg strings, each nullable and empty unless supplied.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Flags(
    val alt: String? = "",
    val png: String? = "",
    val svg: String? = ""
) {
    override fun toString(): String {
        return "Flags(alt=$alt, png=$png, svg=$svg)"
    }
}
