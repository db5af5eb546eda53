package com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * The caller supplies the id. countryName and countryCode default to empty strings when omitted.
 */
@Entity(tableName = "worldclock_table")
data class WorldClockEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Int,
    val zoneName: String?,
    val status: Int,
    val imgFlag: String,
    val timeZones: String,
    val countryName: String? = "",
    val countryCode: String? = ""
) : Serializable
