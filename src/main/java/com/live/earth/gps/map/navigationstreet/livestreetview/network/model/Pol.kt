/*
 * Holds common and official name strings, each nullable and empty unless supplied.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Pol(
    val common: String? = "",
    val official: String? = ""
)
