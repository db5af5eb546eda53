/*
 * Immutable Gson-serialisable record of one path step: point, speed, time, duration, distance and
 * an optional following point.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive.drivepath

import com.google.gson.annotations.SerializedName
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.location.LocationPoint

data class DrivePathItem(
    @SerializedName("locationPoint")
    val locationPoint: LocationPoint,
    @SerializedName("speed")
    val speed: Float,
    @SerializedName("time")
    val time: Long,
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("distance")
    val distance: Int,
    @SerializedName("nextLocationPoint")
    val nextLocationPoint: LocationPoint?,
){
}
