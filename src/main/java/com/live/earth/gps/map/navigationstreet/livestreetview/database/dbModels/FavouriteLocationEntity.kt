/*
 * A saved location with its address, status and radius; @JvmField makes each property a plain
 * public field for Java callers.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels

import java.io.Serializable

data class FavouriteLocationEntity(
    @JvmField val locationId:Int,
    @JvmField val zoneName: String?,
    @JvmField val latitude: Double?,
    @JvmField val longitude: Double?,
    @JvmField val address: String?,
    @JvmField val status: Int,
    @JvmField val radius: Int
):Serializable
