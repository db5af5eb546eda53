package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao

import androidx.room.Dao

@Dao
interface ParkingLocationDao {
}
