/*
 * Holds a nullable common and official name, both defaulting to an empty string.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Uzb(
    val common: String? = "",
    val official: String? = ""
)
