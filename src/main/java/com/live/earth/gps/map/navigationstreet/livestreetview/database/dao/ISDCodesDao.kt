/*
 * Declares operations on ISD code entities: list all, fetch a possibly null first item, insert
 * one, and delete all.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao

import androidx.room.Dao
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.ISDCodesEntity

@Dao
interface ISDCodesDao {
    fun getAll(): ArrayList<ISDCodesEntity>
    fun getFirstItem(): ISDCodesEntity?
    fun insert(entity: ISDCodesEntity)
    fun deleteAll()
}
