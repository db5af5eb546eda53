/*
 * Immutable record of a named place with a drawable image and non-null coordinates that every
 * caller must supply.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.uiModels

import android.graphics.drawable.Drawable

data class TouristAttraction(
    val idTouristAttraction: Int,
    val nameTouristAttraction: String,
    val imageTouristAttraction: Drawable,
    val latitude: Double,
    val longitude: Double,
)
