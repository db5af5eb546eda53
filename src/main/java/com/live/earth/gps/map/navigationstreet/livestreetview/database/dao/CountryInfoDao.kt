package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao

import androidx.room.Dao

/**
 * Room DAO for the CountryInfo table; this interface declares no methods.
 */
@Dao
interface CountryInfoDao
