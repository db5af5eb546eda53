package com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels

import java.io.Serializable

/**
 * Latitude and longitude are nullable, so check both before using them as a coordinate.
 */
data class FavouriteLocationEntity(
    val id:Int,
    val zoneName: String?,
    val latitude: Double?,
    val longitude: Double?,
    val address: String?,
    val status: Int,
    val radius: Int
):Serializable
