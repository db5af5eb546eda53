/*
 * Insertion adapter behind FavouriteLocationDao_Impl.insert. Room compiles the INSERT once and,
 * for each entity, calls bind to fill the seven placeholders in column order before executing. The
 * id placeholder is wrapped in nullif, so locationId 0 inserts NULL for id while 7 inserts 7. OR
 * ABORT makes a duplicate id fail with an error.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.FavouriteLocationEntity;

class FavouriteLocationInsertionAdapter extends EntityInsertionAdapter<FavouriteLocationEntity> {
      // Insert statement of the adapter.
      @Override
      public final String createQuery() {
        return "INSERT OR ABORT INTO `FavouriteLocation` (`id`,`zone_name`,`latitude`,`longitude`,`address`,`status`,`radius`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      // Binds the entity's columns to the statement.
      @Override
      public final void bind(final SupportSQLiteStatement stmt,
          final FavouriteLocationEntity value) {
        // A locationId of 0 is bound as-is, and nullif in the SQL turns it into NULL.
        stmt.bindLong(1, value.locationId);
        // Each nullable field gets bindNull when null, so its column stores SQL NULL.
        if (value.zoneName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.zoneName);
        }
        if (value.latitude == null) {
          stmt.bindNull(3);
        } else {
          // latitude is a boxed Double, so it is unboxed only after the null check, which avoids a
          // NullPointerException.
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
        // status and radius are primitive ints and so are never null.
        stmt.bindLong(6, value.status);
        stmt.bindLong(7, value.radius);
      }

      public FavouriteLocationInsertionAdapter(RoomDatabase database) {
        super(database);
      }
    }
