/*
 * Declares drive storage: two suspending inserts, one for a drive that returns a Long and one for
 * a batch of path items, and a LiveData of a nullable total distance to observe.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.DriveEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.DrivePathItemEntity

/**
 * Room DAO for the DRIVE and DRIVE_PATH_ITEM tables.
 */
@Dao
interface DriveDao {
    suspend fun insertDrive(driveEntity: DriveEntity): Long
    suspend fun insertDrivePathItems(drivePathItems: List<DrivePathItemEntity>)
    fun observeTotalDistance(): LiveData<Int?>
}
