/*
 * Filter deciding which points DrivePathBuilder adds to its locationPoints list, with
 * sphericalUtil resolved lazily from the global Koin context.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive.drivepath

import com.live.earth.gps.map.navigationstreet.livestreetview.domain.location.LocationPoint
import com.live.earth.gps.map.navigationstreet.livestreetview.util.SphericalUtil
import org.koin.core.context.GlobalContext

class PathAngleDiffChecker() {
    val sphericalUtil by lazy { GlobalContext.get().get<SphericalUtil>() }

    // Every point is currently accepted into the path.
    fun check(locationPoint: LocationPoint): Boolean {
        return true
    }
}
