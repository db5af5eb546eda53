/*
 * Immutable record of a saved place whose latitude, longitude and address have no defaults, so
 * callers must pass them, though each may be null.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.uiModels

data class FavouriteLocationModel(
    val id: Int = 0,
    val nameFavourite: String = "",
    val latitude: Double?,
    val longitude: Double?,
    val address: String?,
    val key: String = ""

)
