/*
 * Carries common and official names; either may be null, and both default to empty.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Spa(
    val common: String? = "",
    val official: String? = ""
)
