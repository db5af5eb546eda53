/*
 * Supplies the DELETE statement and its single binding for removing a ParkingLocation row by id.
 * ParkingLocationDao_Impl.delete passes each entity to handle, which executes this statement on
 * the database given to the constructor.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.ParkingLocationEntity;

class ParkingLocationDeletionAdapter extends EntityDeletionOrUpdateAdapter<ParkingLocationEntity> {

    public ParkingLocationDeletionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `ParkingLocation` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ParkingLocationEntity value) {
        // Only id selects the row. An entity whose id matches no row deletes nothing.
        stmt.bindLong(1, value.id);
    }
}
