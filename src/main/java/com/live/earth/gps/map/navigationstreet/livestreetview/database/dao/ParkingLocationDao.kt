/*
 * Declares listing, inserting, updating and deleting parking location entities.
 * getAllParkingLocations returns a mutable ArrayList to its callers.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao

import androidx.room.Dao
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.ParkingLocationEntity

@Dao
interface ParkingLocationDao {
    fun getAllParkingLocations(): ArrayList<ParkingLocationEntity>
    fun insertParkingLocation(entity: ParkingLocationEntity)
    fun updateParkingLocation(entity: ParkingLocationEntity)
    fun delete(entity: ParkingLocationEntity)
}
