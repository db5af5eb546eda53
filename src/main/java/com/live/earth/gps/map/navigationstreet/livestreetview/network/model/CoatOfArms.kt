/*
 * Holds png and svg strings, both nullable and defaulting to empty.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class CoatOfArms(
    val png: String? = "",
    val svg: String? = ""
)
