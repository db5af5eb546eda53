/*
 * Deletion adapter for ISDCodes. Room prepares the DELETE once, and bind fills its single
 * placeholder with an entity's codeId. A row is therefore matched by id only, and the entity's
 * other fields play no part.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.ISDCodesEntity;

class ISDCodesDeletionAdapter extends EntityDeletionOrUpdateAdapter<ISDCodesEntity> {
      // Delete statement of the adapter.
      @Override
      public final String createQuery() {
        return "DELETE FROM `ISDCodes` WHERE `id` = ?";
      }

      // Binds the entity's id to the statement.
      @Override
      public final void bind(final SupportSQLiteStatement stmt,
          final ISDCodesEntity value) {
        // Parameter index 1, since SQL placeholders count from 1.
        stmt.bindLong(1, value.codeId);
      }

      public ISDCodesDeletionAdapter(RoomDatabase database) {
        super(database);
      }
    }
