package com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * An id of 0 lets the database assign the next one. countryName and countryCode default to empty
 * strings when omitted.
 */
@Entity(tableName = "worldclock_table")
data class WorldClockEntity(
    @PrimaryKey(autoGenerate = false)
    @JvmField val id: Int = 0,
    @JvmField val zoneName: String?,
    @JvmField val status: Int,
    @JvmField val imgFlag: String,
    @JvmField val timeZone: String,
    @JvmField val countryName: String? = "",
    @JvmField val countryCode: String? = ""
) : Serializable
