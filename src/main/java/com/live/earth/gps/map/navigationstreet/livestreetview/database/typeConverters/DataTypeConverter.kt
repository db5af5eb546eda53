/*
 * Lets Room store route and location data as Gson JSON text: readers turn column text into lists
 * of DrivePathItem or LocationPoint, and writers serialize one LocationPoint or a LocationPoint
 * list.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.typeConverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive.drivepath.DrivePathItem
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.location.LocationPoint

class DataTypeConverter {
    @TypeConverter
    fun toDrivePathItems(value: String?): List<DrivePathItem>? {
        val drivePathItemType = object : TypeToken<List<DrivePathItem>>() {}.type
        return Gson().fromJson(value, drivePathItemType)
    }

    @TypeConverter
    fun toLocationPath(value: String?): List<LocationPoint>? {
        // The TypeToken keeps the generic element type, so Gson creates LocationPoint objects;
        // Gson returns null when the column is null.
        val locationPointsType = object : TypeToken<List<LocationPoint>>() {}.type
        return Gson().fromJson(value, locationPointsType)
    }

    @TypeConverter
    fun fromLocationPoint(value: LocationPoint): String? = Gson().toJson(value)

    /**
     * Writes the text that toLocationPath reads back.
     */
    @TypeConverter
    fun fromLocationPath(value: List<LocationPoint>): String? = Gson().toJson(value)

}
