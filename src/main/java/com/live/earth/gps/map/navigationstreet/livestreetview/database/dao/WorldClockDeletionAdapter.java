/*
 * Supplies the DELETE statement that removes a WorldClock row by id, together with the binding of
 * that id. WorldClockDao_Impl.delete runs it through handle on the database given to the
 * constructor.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.WorldClockEntity;

class WorldClockDeletionAdapter extends EntityDeletionOrUpdateAdapter<WorldClockEntity> {

    public WorldClockDeletionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `WorldClock` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, WorldClockEntity value) {
        // Fields other than id play no part. An id with no matching row deletes nothing and raises
        // no error.
        stmt.bindLong(1, value.id);
    }
}
