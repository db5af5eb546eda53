/*
 * Collects drive samples: every point becomes an item with its speed and time, and only points
 * passing the checker also join locationPoints.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive.drivepath

import com.live.earth.gps.map.navigationstreet.livestreetview.domain.location.LocationPoint
import org.koin.core.context.GlobalContext

class DrivePathBuilder() {
    val items = arrayListOf<DrivePathItemBuilder>()
    val locationPoints = arrayListOf<LocationPoint>()
    val pathAngleDiffChecker by lazy { GlobalContext.get().get<PathAngleDiffChecker>() }
    fun addPoint(locationPoint: LocationPoint, speed: Float, time: Long) {
        items.add(
            DrivePathItemBuilder().apply {
                this.locationPoint = locationPoint
                this.speed = speed
                this.time = time
            }
        )
        // The check runs after the item is stored, so items keeps every sample even when the point
        // is rejected.
        if (pathAngleDiffChecker.check(locationPoint)) {
            locationPoints.add(locationPoint)
        }
    }
}
