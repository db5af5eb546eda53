/*
 * Process-wide Room database, built on the first getInstance call; drive data is reached through
 * driveDao.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dao.DriveDao

/**
 * Room database for recorded drives and their paths.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun driveDao(): DriveDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * The unlocked read skips the lock once the database is built, and the recheck inside the
         * lock stops two threads that both saw null from each building one.
         */
        fun getInstance(context: Context): AppDatabase = INSTANCE ?: synchronized(this) {
            INSTANCE ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "Drive.db")
                .build().also { INSTANCE = it }
        }
    }
}
