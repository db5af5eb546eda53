/*
 * Inserts a list of path items inside one transaction for DriveDao_Impl.insertDrivePathItems. Any
 * failing item makes endTransaction roll back every row of the batch.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao

import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.DrivePathItemEntity

import java.util.concurrent.Callable

internal class InsertDrivePathItemsCallable(dao: DriveDao_Impl, entities: List<DrivePathItemEntity>) :
    Callable<Unit> {
    val dao: DriveDao_Impl

    val entities: List<DrivePathItemEntity>

    init {
        this.dao = dao
        this.entities = entities
    }

    @Throws(java.lang.Exception::class)
    override fun call() {
        dao.database.beginTransaction()
        try {
            dao.drivePathInsertionAdapter.insert(entities)
            // Marked successful only after every entity has been inserted.
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    }
}
