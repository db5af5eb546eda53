/*
 * Mutable holder that DrivePathBuilder fills with a point, speed and time; locationPoint stays
 * null until assigned.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive.drivepath

import com.live.earth.gps.map.navigationstreet.livestreetview.domain.location.LocationPoint

class DrivePathItemBuilder() {
    var locationPoint: LocationPoint? = null
    var speed: Float = 0f
    var time: Long = 0L
}
