/*
 * Binds a WorldClockEntity into the UPDATE statement that rewrites every column of the WorldClock
 * row whose id matches the entity's id. Absent strings are stored as NULL, as on insert.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.WorldClockEntity;

class WorldClockUpdateAdapter extends EntityDeletionOrUpdateAdapter<WorldClockEntity> {

    public WorldClockUpdateAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint conflict throw from handle. When no row has the id, nothing
        // changes and no error is raised.
        return "UPDATE OR ABORT `WorldClock` SET `id` = ?,`zone_name` = ?,`status` = ?,`img_flag` = ?,`timeZone` = ?,`countryName` = ?,`countryCode` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, WorldClockEntity value) {
        // Placeholders 1 to 7 match the SET list, in the same order as the insert, with id set
        // back to its own value.
        stmt.bindLong(1, value.id);
        if (value.zoneName == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.zoneName);
        }
        stmt.bindLong(3, value.status);
        if (value.imgFlag == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.imgFlag);
        }
        if (value.timeZone == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.timeZone);
        }
        if (value.countryName == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.countryName);
        }
        if (value.countryCode == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.countryCode);
        }
        // Placeholder 8 is the WHERE key, taken from the same id as placeholder 1. An entity with
        // id 12 therefore updates only the row with id 12, and that row stays at id 12.
        stmt.bindLong(8, value.id);
    }
}
