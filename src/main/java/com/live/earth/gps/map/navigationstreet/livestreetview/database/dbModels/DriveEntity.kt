package com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels

import com.live.earth.gps.map.navigationstreet.livestreetview.domain.location.LocationPoint

/**
 * A recorded drive, including its start and end locations, timing, distance,
 * top speed and the path taken.
 *
 * @property id Identifier of the drive, or null if none has been assigned yet.
 * @property startLocationPoint The location where the drive started.
 * @property startLocality Name of the locality or area where the drive started.
 * @property startLocalityStreet The street name where the drive started.
 * @property endLocationPoint The location where the drive ended.
 * @property endLocality Name of the locality or area where the drive ended.
 * @property endLocalityStreet The street name where the drive ended.
 * @property startTime Time when the drive started.
 * @property pauseTime Time when the drive was paused.
 * @property endTime Time when the drive ended.
 * @property distance Distance covered during the drive.
 * @property topSpeed Maximum speed recorded during the drive.
 * @property locationPath Points of the path taken during the drive.
 * @property isMockDrive Indicates whether this drive is simulated.
 * @property tag Optional descriptive tag for the drive.
 * @property syncedId Optional ID of the synced copy of the record.
 * @property createdAt Time at which the record was created, in milliseconds since epoch.
 */
data class DriveEntity(

    val id:Long? = null,

    val startLocationPoint: LocationPoint,
    val startLocality:String?,
    val startLocalityStreet:String?,

    val endLocationPoint: LocationPoint,
    val endLocality:String?,
    val endLocalityStreet:String?,

    val startTime:Long,
    val pauseTime:Long,
    val endTime:Long,
    val distance:Int,
    val topSpeed:Double,
    val locationPath:List<LocationPoint>,
    val isMockDrive: Boolean = false,

    val tag: String? = null,
    val syncedId: Long? = null,
    val createdAt: Long = System.currentTimeMillis()
)
