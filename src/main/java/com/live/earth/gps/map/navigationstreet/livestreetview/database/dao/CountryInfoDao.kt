/*
 * Declares the country table's operations: a blocking read of every stored country into a mutable
 * list, and a single-entity insert.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao

import androidx.room.Dao
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.CountryInfoEntity

/**
 * Room DAO for the CountryInfo table.
 */
@Dao
interface CountryInfoDao {
    fun getAllCountries(): ArrayList<CountryInfoEntity>
    fun insert(entity: CountryInfoEntity)
}
