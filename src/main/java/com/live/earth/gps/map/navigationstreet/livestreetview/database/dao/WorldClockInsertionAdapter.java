/*
 * Binds a WorldClockEntity into the INSERT statement used by WorldClockDao_Impl.insert, one
 * placeholder per column in the listed order, with absent strings written as SQL NULL.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.WorldClockEntity;

class WorldClockInsertionAdapter extends EntityInsertionAdapter<WorldClockEntity> {

    public WorldClockInsertionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        // nullif passes an id of 0 as NULL and any other id, such as 3, as is. Under OR ABORT a
        // constraint conflict aborts the statement and throws from insert.
        return "INSERT OR ABORT INTO `WorldClock` (`id`,`zone_name`,`status`,`img_flag`,`timeZone`,`countryName`,`countryCode`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, WorldClockEntity value) {
        // Placeholders follow the column list: 1 id, 2 zone_name, 3 status, 4 img_flag, 5
        // timeZone, 6 countryName, 7 countryCode.
        stmt.bindLong(1, value.id);
        // Each nullable string is bound with bindNull when absent, which keeps that column NULL in
        // the stored row.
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
    }
}
