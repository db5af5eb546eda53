/*
 * Declares the list, insert, update and delete operations on favourite location entities. getAll
 * hands back a mutable ArrayList.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao

import androidx.room.Dao
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.FavouriteLocationEntity

@Dao
interface FavouriteLocationDao {
    fun getAll(): ArrayList<FavouriteLocationEntity>
    fun insert(entity: FavouriteLocationEntity)
    fun update(entity: FavouriteLocationEntity)
    fun delete(entity: FavouriteLocationEntity)
}
