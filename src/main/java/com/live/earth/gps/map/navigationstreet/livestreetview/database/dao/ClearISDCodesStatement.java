/*
 * Room shared statement that ISDCodesDao_Impl.deleteAll acquires, executes and releases. Room
 * reuses one compiled copy rather than preparing the SQL on each call.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ClearISDCodesStatement extends SharedSQLiteStatement {
      // Statement that removes every row of the table.
      @Override
      public final String createQuery() {
        final String _query = "DELETE FROM ISDCodes";
        return _query;
      }

      public ClearISDCodesStatement(RoomDatabase database) {
        super(database);
      }
    }
