package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.FavouriteLocationEntity;

class FavouriteLocationDao_Impl$3 extends EntityDeletionOrUpdateAdapter<FavouriteLocationEntity> {
      // Update statement of the adapter.
      @Override
      public final String b() {
        // The row is found by its id, so SET `id` = ? writes the same value back. Changing an id
        // takes a delete and an insert.
        return "UPDATE OR ABORT `FavouriteLocation` SET `id` = ?,`zone_name` = ?,`latitude` = ?,`longitude` = ?,`address` = ?,`status` = ?,`radius` = ? WHERE `id` = ?";
      }

      // Binds the entity's columns and its id to the statement.
      @Override
      public final void d(final SupportSQLiteStatement stmt,
          final Object o) {
        final FavouriteLocationEntity value = (FavouriteLocationEntity) o;
        stmt.Q(1, value.locationId);
        if (value.zoneName == null) {
          stmt.W(2);
        } else {
          stmt.u(2, value.zoneName);
        }
        if (value.latitude == null) {
          stmt.W(3);
        } else {
          stmt.U(value.latitude, 3);
        }
        if (value.longitude == null) {
          stmt.W(4);
        } else {
          stmt.U(value.longitude, 4);
        }
        if (value.address == null) {
          stmt.W(5);
        } else {
          stmt.u(5, value.address);
        }
        stmt.Q(6, value.status);
        stmt.Q(7, value.radius);
        // Position 8 feeds the WHERE clause and must stay the locationId bound at position 1.
        stmt.Q(8, value.locationId);
      }

      public FavouriteLocationDao_Impl$3(RoomDatabase database) {
        super(database);
      }
    }
