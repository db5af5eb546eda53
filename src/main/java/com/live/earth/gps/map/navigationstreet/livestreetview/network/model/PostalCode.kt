/*
 * Holds a postal code format and a regex, both nullable and defaulting to empty.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class PostalCode(
    val format: String? = "",
    val regex: String? = ""
)
