package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.ISDCodesEntity;

class ISDCodesDao_Impl$2 extends EntityDeletionOrUpdateAdapter<ISDCodesEntity> {
      // Delete statement of the adapter.
      @Override
      public final String createQuery() {
        // Matches on id alone. Other fields are ignored, and an id with no row deletes nothing.
        return "DELETE FROM `ISDCodes` WHERE `id` = ?";
      }

      // Binds the entity's id to the statement.
      @Override
      public final void bind(final SupportSQLiteStatement stmt,
          final ISDCodesEntity o) {
        stmt.bindLong(1, ((ISDCodesEntity) o).codeId);
      }

      public ISDCodesDao_Impl$2(RoomDatabase database) {
        super(database);
      }
    }
