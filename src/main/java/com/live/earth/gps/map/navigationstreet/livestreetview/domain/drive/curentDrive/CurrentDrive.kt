/*
 * Mutable state of one drive in progress (mode, times, points, speeds, distance), plus helper
 * objects fetched from Koin.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive.curentDrive

import com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive.drivepath.DrivePathBuilder
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.location.LocationPoint
import com.live.earth.gps.map.navigationstreet.livestreetview.util.SphericalUtil
import org.koin.core.context.GlobalContext

class CurrentDrive() {
    var mode: Int = 1
    var startTime: Long = 0
    /**
     * Takes startTime's value once at construction, so it starts at 0 and does not follow later
     * startTime changes; lastPoint likewise starts null.
     */
    var lastTime: Long = startTime
    var location: LocationPoint? = null
    var lastPoint: LocationPoint? = location
    var topSpeed = 0f
    var distance: Int = 0
    var speed: Float = 0f
    /**
     * Resolved from the global Koin context on first access, so Koin must be started by then.
     */
    val sphericalUtil by lazy { GlobalContext.get().get<SphericalUtil>() }
    val drivePathBuilder by lazy { GlobalContext.get().get<DrivePathBuilder>() }
    val endForgotCalculator by lazy { GlobalContext.get().get<EndForgotCalculator>() }
    val pauseCalculator by lazy { GlobalContext.get().get<PauseCalculator>() }
}
