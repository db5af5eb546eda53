/*
 * Update adapter for ISDCodes. bind writes codeId, country name, flag and ISD code into the SET
 * list, then codeId again into the WHERE clause. Placeholders 1 and 5 thus carry the same value,
 * and a row keeps its id. OR ABORT fails the statement on a constraint violation, and an id with
 * no row updates nothing.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.ISDCodesEntity;

class ISDCodesUpdateAdapter extends EntityDeletionOrUpdateAdapter<ISDCodesEntity> {
      // Update statement of the adapter.
      @Override
      public final String createQuery() {
        return "UPDATE OR ABORT `ISDCodes` SET `id` = ?,`country_name` = ?,`img_flag` = ?,`code_isd` = ? WHERE `id` = ?";
      }

      // Binds the entity's columns and its id to the statement.
      @Override
      public final void bind(final SupportSQLiteStatement stmt,
          final ISDCodesEntity value) {
        // Same value as the key at placeholder 5, so the id column is rewritten unchanged.
        stmt.bindLong(1, value.codeId);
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
        // WHERE key; without it the parameter would be NULL and match no row.
        stmt.bindLong(5, value.codeId);
      }

      public ISDCodesUpdateAdapter(RoomDatabase database) {
        super(database);
      }
    }
