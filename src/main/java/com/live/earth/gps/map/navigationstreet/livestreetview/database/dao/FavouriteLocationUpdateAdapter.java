/*
 * Update adapter behind FavouriteLocationDao_Impl.update. For each entity, bind sets all seven
 * columns, id included, then binds the id again as the WHERE key. Placeholders 1 and 8 therefore
 * both carry locationId, and the row keeps its id. OR ABORT makes a constraint violation fail the
 * statement; an id that matches no row changes nothing.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.FavouriteLocationEntity;

class FavouriteLocationUpdateAdapter extends EntityDeletionOrUpdateAdapter<FavouriteLocationEntity> {
      // Update statement of the adapter.
      @Override
      public final String createQuery() {
        return "UPDATE OR ABORT `FavouriteLocation` SET `id` = ?,`zone_name` = ?,`latitude` = ?,`longitude` = ?,`address` = ?,`status` = ?,`radius` = ? WHERE `id` = ?";
      }

      // Binds the entity's columns and its id to the statement.
      @Override
      public final void bind(final SupportSQLiteStatement stmt,
          final FavouriteLocationEntity value) {
        // SET id takes the same value as the key below, so an update never moves a row to another
        // id.
        stmt.bindLong(1, value.locationId);
        if (value.zoneName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.zoneName);
        }
        // Checked before binding so a null boxed Double is never unboxed.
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
        // Placeholder 8 is the WHERE key; left unbound it would be NULL, and id = NULL matches no
        // row.
        stmt.bindLong(8, value.locationId);
      }

      public FavouriteLocationUpdateAdapter(RoomDatabase database) {
        super(database);
      }
    }
