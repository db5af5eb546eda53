/*
 * Insertion adapter behind ISDCodesDao_Impl.insert. Room compiles the INSERT once and calls bind
 * for each entity to fill four placeholders in column order. nullif turns a codeId of 0 into NULL,
 * so codeId 0 sends NULL for id while 44 sends 44. OR ABORT makes a duplicate id fail the insert.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.ISDCodesEntity;

class ISDCodesInsertionAdapter extends EntityInsertionAdapter<ISDCodesEntity> {
      // Insert statement of the adapter.
      @Override
      public final String createQuery() {
        return "INSERT OR ABORT INTO `ISDCodes` (`id`,`country_name`,`img_flag`,`code_isd`) VALUES (nullif(?, 0),?,?,?)";
      }

      // Binds the entity's columns to the statement.
      @Override
      public final void bind(final SupportSQLiteStatement stmt,
          final ISDCodesEntity value) {
        stmt.bindLong(1, value.codeId);
        // Text fields bind NULL when absent, so the column stores SQL NULL rather than a string.
        if (value.countryName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.countryName);
        }
        if (value.imgFlag == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.imgFlag);
        }
        if (value.codeIsd == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.codeIsd);
        }
      }

      public ISDCodesInsertionAdapter(RoomDatabase database) {
        super(database);
      }
    }
