/*
 * One recorded point of a drive path, linked to its drive by driveId and ordered by sequence.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels

data class DrivePathItemEntity(
    val id: Long,
    val driveId: Long,
    val lat: Double,
    val lon: Double,
    val speed: Float,
    val time: Long,
    val duration: Long,
    val distance: Int,
    val sequence: Int
)
