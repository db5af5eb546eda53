/*
 * Holds a common and an official string, each nullable and defaulting to empty.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Ces(
    val common: String? = "",
    val official: String? = ""
)
