/*
 * Reusable statement that rewrites the start and end locality and street of one DRIVE row, with
 * the id bound last.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateDriveLocalitiesStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        return "UPDATE DRIVE SET START_LOCALITY = ?, START_LOCALITY_STREET=?, END_LOCALITY = ?, END_LOCALITY_STREET = ? WHERE id = ?"
    }
}
