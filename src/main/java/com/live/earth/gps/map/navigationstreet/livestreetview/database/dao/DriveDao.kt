package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao

import androidx.room.Dao

/**
 * Room DAO interface; it declares no methods.
 */
@Dao
interface DriveDao
