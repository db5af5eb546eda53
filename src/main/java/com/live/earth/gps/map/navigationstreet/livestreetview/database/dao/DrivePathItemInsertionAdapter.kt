/*
 * Binds each DrivePathItemEntity to an insert into DRIVE_PATH_ITEM, letting DriveDao_Impl store a
 * whole list of path points through one adapter call.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.DrivePathItemEntity

internal class DrivePathItemInsertionAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<DrivePathItemEntity>(database) {
    override fun createQuery(): String {
        // nullif turns an id of 0 into NULL, so an item left at 0 gets its key assigned by SQLite
        // when id is an integer primary key.
        return "INSERT OR ABORT INTO `DRIVE_PATH_ITEM` (`id`,`drive_id`,`lat`,`lon`,`speed`,`time`,`duration`,`distance`,`sequence`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: DrivePathItemEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.driveId)
        statement.bindDouble(3, entity.lat)
        statement.bindDouble(4, entity.lon)
        statement.bindDouble(5, entity.speed.toDouble())
        statement.bindLong(6, entity.time)
        statement.bindLong(7, entity.duration)
        // The statement API binds integers only as Long, so distance and sequence are widened
        // here.
        statement.bindLong(8, entity.distance.toLong())
        statement.bindLong(9, entity.sequence.toLong())
    }
}
