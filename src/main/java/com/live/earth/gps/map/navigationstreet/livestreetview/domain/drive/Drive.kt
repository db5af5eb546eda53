/*
 * Describes one recorded drive: its endpoints with optional locality names, distance, timing, top
 * speed and point path.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive

import com.live.earth.gps.map.navigationstreet.livestreetview.domain.location.LocationPoint

/**
 * createdAt defaults to the epoch millis at construction time, and id and tag stay null unless
 * they are passed in.
 */
data class Drive(
    val id: Long? = null,
    val tag: String? = null,

    val startLocation: LocationPoint,
    val startLocality: String? = null,
    val startLocalityStreet: String? = null,

    val endLocation: LocationPoint,
    val endLocality: String? = null,
    val endLocalityStreet: String? = null,

    val distance: Int,
    val startTime: Long,
    val endTime: Long,
    val pauseTime: Long,
    val topSpeed: Double,

    val locationPath: List<LocationPoint>,

    val createdAt: Long = System.currentTimeMillis(),
)
