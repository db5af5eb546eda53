/*
 * Holds nullable common and official names, each left empty if not passed.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Swe(
    val common: String? = "",
    val official: String? = ""
)
