/*
 * Declares a Room database that exposes five DAOs and hands out one shared instance per process
 * through getInstance. The instance is built once under a lock on the companion object and kept in
 * a volatile field, which later calls return directly.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dao.CountryInfoDao
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dao.FavouriteLocationDao
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dao.ISDCodesDao
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dao.ParkingLocationDao
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dao.WorldClockDao

abstract class UserDatabase : RoomDatabase() {
    abstract fun worldClockDao(): WorldClockDao
    abstract fun favouriteLocationDao(): FavouriteLocationDao
    abstract fun parkingLocationDao(): ParkingLocationDao
    abstract fun isdCodesDao(): ISDCodesDao
    abstract fun countryInfoDao(): CountryInfoDao
    companion object {
        @Volatile
        @JvmField
        var INSTANCE: UserDatabase? = null

        fun getInstance(context: Context): UserDatabase {

            if (INSTANCE == null) {
                synchronized(this) {
                    // Another thread may have built it while this one waited for the lock.
                    if (INSTANCE != null) return INSTANCE!!
                    // Create database
                    val builder = Room.databaseBuilder(context, UserDatabase::class.java, "ParkingLocation.db")
                    // Lets DAO calls run on the main thread; without it, Room throws when a query
                    // is made there.
                    builder.allowMainThreadQueries()
                    INSTANCE = builder.build()
                }
            }
            // Not null here: either it was already set before the check or the locked block
            // assigned it.
            return INSTANCE!!
        }
    }

}
