/*
 * Holds nullable common and official name strings, each empty when omitted at construction.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Slk(
    val common: String? = "",
    val official: String? = ""
)
