/*
 * Pairs a common name with an official one, both nullable and empty by default.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Rus(
    val common: String? = "",
    val official: String? = ""
)
