/*
 * A parcelable snapshot of a drive's dashboard, holding raw figures plus derived flags and display
 * texts. Each text getter builds a new ConversionUtil on every read, so nothing is cached and the
 * unit is checked when the text is read.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.uiModels

import android.os.Parcelable
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.location.LocationPoint
import com.live.earth.gps.map.navigationstreet.livestreetview.util.ConversionUtil
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * Speeds in m/s, distance in metres, driveMode 1 starting, 2 running, 3 paused, 4 stopped.
 * The texts are in the user's unit.
 */
@Parcelize
data class DashboardData(
    val currentSpeed: Double,
    val topSpeed: Double,
    val averageSpeed: Double,
    val distance: Int,
    val driveTime: Long,
    val driveMode: Int,
    val gpsSignal: Int,
    val location: LocationPoint?,
) : Parcelable {
    val status: Int get() = driveMode
    /**
     * Starting (1) and running (2) both count as running; paused and stopped do not.
     */
    val isRunning: Boolean get() = driveMode == 1 || driveMode == 2
    val isPaused: Boolean get() = driveMode == 3
    val topSpeedText: String get() = speedText(topSpeed)
    val averageSpeedText: String get() = speedText(averageSpeed)
    /**
     * With 1609.344 m to the mile, 2500 m shows as "1.6 mi" or "2.5 km".
     */
    val distanceText: String
        get() = if (ConversionUtil().isMilesUnit()) String.format(Locale.US, "%.1f mi", distance / 1609.344)
        else String.format(Locale.US, "%.1f km", distance / 1000.0)

    /**
     * The converted speed is truncated, not rounded, so 59.9 shows as 59.
     */
    private fun speedText(speed: Double): String = ConversionUtil().let {
        "${it.convertSpeed(speed).toInt()} ${if (it.isMilesUnit()) "mph" else "km/h"}"
    }

    companion object {
        fun empty() = DashboardData(0.0, 0.0, 0.0, 0, 0L, 4, 0, null)
    }
}
