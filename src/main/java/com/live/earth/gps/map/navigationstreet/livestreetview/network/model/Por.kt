/*
 * Holds common and official names as nullable strings that default to empty.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Por(
    val common: String? = "",
    val official: String? = ""
)
