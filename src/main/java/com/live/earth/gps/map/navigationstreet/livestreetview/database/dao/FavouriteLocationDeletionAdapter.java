/*
 * Deletion adapter behind FavouriteLocationDao_Impl.delete. Room prepares the DELETE once, binds
 * each entity's locationId and runs it, so a row is matched by id alone. An entity whose id is not
 * in the table deletes nothing.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.FavouriteLocationEntity;

class FavouriteLocationDeletionAdapter extends EntityDeletionOrUpdateAdapter<FavouriteLocationEntity> {
      // Delete statement of the adapter.
      @Override
      public final String createQuery() {
        return "DELETE FROM `FavouriteLocation` WHERE `id` = ?";
      }

      // Binds the entity's id to the statement.
      @Override
      public final void bind(final SupportSQLiteStatement stmt,
          final FavouriteLocationEntity value) {
        // Index 1 is the single placeholder, since SQL parameters count from 1.
        stmt.bindLong(1, value.locationId);
      }

      public FavouriteLocationDeletionAdapter(RoomDatabase database) {
        super(database);
      }
    }
