/*
 * Inserts one DriveEntity inside a transaction and returns the new row id to
 * DriveDao_Impl.insertDrive, which runs it through CoroutinesRoom.execute.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao

import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.DriveEntity

import java.util.concurrent.Callable

internal class InsertDriveCallable(dao: DriveDao_Impl, entity: DriveEntity) :
    Callable<Long> {
    val dao: DriveDao_Impl

    val entity: DriveEntity

    init {
        this.dao = dao
        this.entity = entity
    }

    @Throws(java.lang.Exception::class)
    override fun call(): Long {
        dao.database.beginTransaction()
        try {
            val _result: Long
            _result = dao.driveInsertionAdapter.insertAndReturnId(entity)
            // Reached only if the insert returned, so an exception leaves the transaction unmarked
            // and endTransaction rolls it back.
            dao.database.setTransactionSuccessful()
            return _result
        } finally {
            dao.database.endTransaction()
        }
    }
}
