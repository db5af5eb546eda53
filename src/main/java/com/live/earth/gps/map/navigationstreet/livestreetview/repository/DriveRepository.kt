/*
 * Saves a recorded drive and its ordered path points through the drive DAO. addDrive maps the
 * domain Drive to a DriveEntity and inserts it. It then uses the returned id to link each path
 * point to that drive, and inserts all the points in one batch call. The only state the class
 * keeps is the DAO, which is created lazily.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.repository

import com.live.earth.gps.map.navigationstreet.livestreetview.database.AppDatabase
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.DriveEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.DrivePathItemEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive.Drive
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive.drivepath.DrivePathItem

class DriveRepository
constructor(private val database: AppDatabase) {

    // Built from the injected database on first access and kept for later calls. It is public, so
    // callers reach this same DAO instance.
    val driveDao by lazy { database.driveDao() }

    // Makes two suspending DAO calls in order. An empty drivePath still inserts the drive,
    // followed by an empty batch.
    suspend fun addDrive(drive: Drive, drivePath: List<DrivePathItem>): Long {

        // isMockDrive and syncedId keep the entity's defaults
        val driveEntity =
            DriveEntity(
                drive.id,
                drive.startLocation,
                drive.startLocality,
                drive.startLocalityStreet,
                drive.endLocation,
                drive.endLocality,
                drive.endLocalityStreet,
                drive.startTime,
                drive.pauseTime,
                drive.endTime,
                drive.distance,
                drive.topSpeed,
                drive.locationPath,
                tag = drive.tag,
                createdAt = drive.createdAt
            )

        // The drive must be inserted first: its returned id becomes driveId on every path
        // point.
        val driveId = driveDao.insertDrive(driveEntity)

        // sequence keeps each point's position in the given list, so the path order can be
        // rebuilt.
        val drivePathEntities = drivePath
            .mapIndexed { index, pathItem: DrivePathItem ->
                DrivePathItemEntity(
                    id = 0L,
                    driveId = driveId,
                    lat = pathItem.locationPoint.latitude,
                    lon = pathItem.locationPoint.longitude,
                    speed = pathItem.speed,
                    time = pathItem.time,
                    duration = pathItem.duration,
                    distance = pathItem.distance,
                    sequence = index
                )
            }

        driveDao.insertDrivePathItems(drivePathEntities)


        // Returns the same value written as driveId on every path point, so the path can be found
        // by it.
        return driveId
    }
}
