/*
 * Holds latlng, a nullable list of doubles that defaults to an empty list.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class CapitalInfo(
    val latlng: List<Double>? = listOf()
)
