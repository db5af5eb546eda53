/*
 * Reusable statement that sets the TAG of one DRIVE row, binding the tag first and the id second.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateDriveTagStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        return "UPDATE DRIVE SET TAG = ? WHERE id = ?"
    }
}
