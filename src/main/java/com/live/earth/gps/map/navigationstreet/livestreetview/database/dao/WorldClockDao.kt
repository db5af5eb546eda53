/*
 * Declares world clock entity operations: list all, look up one by zone name that may be null,
 * insert, and delete.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao

import androidx.room.Dao
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.WorldClockEntity

@Dao
interface WorldClockDao {
    fun getWorldClockList(): List<WorldClockEntity>
    fun getByZoneName(zoneName: String): WorldClockEntity?
    fun insert(entity: WorldClockEntity)
    fun delete(entity: WorldClockEntity)
}
