package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.WorldClockEntity;

/**
 * Adapters are built once per database and reused for each call. Inserts write WorldClock rows,
 * and deletes remove them by id.
 */
public final class WorldClockDao_Impl implements WorldClockDao {

    public final RoomDatabase __db;

    public final EntityInsertionAdapter<WorldClockEntity> __insertionAdapterOfWorldClockEntity;

    public final EntityDeletionOrUpdateAdapter<WorldClockEntity> __deletionAdapterOfWorldClockEntity;

    public WorldClockDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWorldClockEntity = new WorldClockDao_Impl$1(__db);
        this.__deletionAdapterOfWorldClockEntity = new WorldClockDao_Impl$2(__db);
        new WorldClockDao_Impl$3(__db);
    }
}
