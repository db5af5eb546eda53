/*
 * Holds a reusable Room statement that deletes one DRIVE row by id, with the id bound to its only
 * placeholder.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteDriveStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        return "DELETE FROM DRIVE WHERE id = ?"
    }
}
