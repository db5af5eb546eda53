/*
 * Binds a ParkingLocationEntity into the UPDATE statement that
 * ParkingLocationDao_Impl.updateParkingLocation runs. The statement rewrites every column of the
 * row whose id matches the entity's id.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.ParkingLocationEntity;

class ParkingLocationUpdateAdapter extends EntityDeletionOrUpdateAdapter<ParkingLocationEntity> {

    public ParkingLocationUpdateAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        // OR ABORT turns a constraint conflict into an exception from handle. If no row has the
        // WHERE id, nothing is updated and no error is raised.
        return "UPDATE OR ABORT `ParkingLocation` SET `id` = ?,`zone_name` = ?,`latitude` = ?,`longitude` = ?,`address` = ?,`status` = ?,`radius` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ParkingLocationEntity value) {
        // Placeholders 1 to 7 set the columns in the same order as the insert. id is set to its
        // own value, so the row keeps its key.
        stmt.bindLong(1, value.id);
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
        // The eighth placeholder is the WHERE id, bound from the same field as placeholder 1. For
        // an entity with id 7, the statement sets id = 7 where id = 7.
        stmt.bindLong(8, value.id);
    }
}
