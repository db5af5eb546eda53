package com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * An id of 0 lets the database assign the next one.
 */
@Entity(tableName = "parking_location_table")
data class ParkingLocationEntity(
    @PrimaryKey(autoGenerate = false)
    @JvmField val id: Int = 0,
    @JvmField val zoneName: String?,
    @JvmField val latitude: Double?,
    @JvmField val longitude: Double?,
    @JvmField val address: String?,
    @JvmField val status: Int = 0,
    @JvmField val radius: Int = 0
) : Serializable
