/*
 * Binds a ParkingLocationEntity into the INSERT statement used by
 * ParkingLocationDao_Impl.insertParkingLocation, mapping each field to one placeholder in column
 * order.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.ParkingLocationEntity;

class ParkingLocationInsertionAdapter extends EntityInsertionAdapter<ParkingLocationEntity> {

    public ParkingLocationInsertionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        // nullif turns an id of 0 into NULL, while any other id, say 5, is written as given. OR
        // ABORT makes a constraint conflict abort this statement and throw from insert.
        return "INSERT OR ABORT INTO `ParkingLocation` (`id`,`zone_name`,`latitude`,`longitude`,`address`,`status`,`radius`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ParkingLocationEntity value) {
        // Placeholder numbers follow the column list: 1 id, 2 zone_name, 3 latitude, 4 longitude,
        // 5 address, 6 status, 7 radius.
        stmt.bindLong(1, value.id);
        // Null fields are bound as SQL NULL explicitly. Passing the boxed latitude or longitude
        // straight to bindDouble would throw on unboxing a null.
        if (value.zoneName == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.zoneName);
        }
        if (value.latitude == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindDouble(3, value.latitude);
        }
        if (value.longitude == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindDouble(4, value.longitude);
        }
        if (value.address == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.address);
        }
        stmt.bindLong(6, value.status);
        stmt.bindLong(7, value.radius);
    }
}
