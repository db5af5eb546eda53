package com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Room does not generate the id, so the caller supplies it. Two rows with the same id collide on
 * the primary key.
 */
@Entity(tableName = "parking_location_table")
data class ParkingLocationEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Int,
    val zoneName: String?,
    val latitude: Double?,
    val longitude: Double?,
    val address: String?,
    val status: Int,
    val radius: Int
) : Serializable
