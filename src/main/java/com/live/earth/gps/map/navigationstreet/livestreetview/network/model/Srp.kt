/*
 * Holds common and official names as nullable strings with empty defaults.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Srp(
    val common: String? = "",
    val official: String? = ""
)
