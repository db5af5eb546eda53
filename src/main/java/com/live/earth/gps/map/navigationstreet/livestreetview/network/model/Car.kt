/*
 * Holds side, defaulting to empty, and signs, whose default is null rather than empty.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Car(
    val side: String? = "",
    val signs: List<String>? = null
)
