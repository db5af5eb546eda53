package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.FavouriteLocationEntity;

class FavouriteLocationDao_Impl$1 extends EntityInsertionAdapter<FavouriteLocationEntity> {
      // Insert statement of the adapter.
      @Override
      public final String b() {
        // nullif(?, 0) turns a locationId of 0 into NULL: 0 inserts NULL as id, while 7 inserts 7.
        // OR ABORT fails the insert on a constraint conflict.
        return "INSERT OR ABORT INTO `FavouriteLocation` (`id`,`zone_name`,`latitude`,`longitude`,`address`,`status`,`radius`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      // Binds the entity's columns to the statement.
      @Override
      public final void d(final SupportSQLiteStatement stmt,
          final Object o) {
        final FavouriteLocationEntity value = (FavouriteLocationEntity) o;
        // Parameter positions 1 to 7 follow the column list above. Nullable fields bind NULL
        // explicitly.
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
      }

      public FavouriteLocationDao_Impl$1(RoomDatabase database) {
        super(database);
      }
    }
