/*
 * Room data access object for the ISDCodes table. getAll reads every row into ISDCodesEntity
 * objects, and insert passes an entity to the insertion adapter. deleteAll runs the shared clear
 * statement, and getFirstItem is built on getAll. Each database call runs synchronously on the
 * caller's thread after checking that it is not inside a suspending transaction.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.ISDCodesEntity;

import java.util.ArrayList;

public final class ISDCodesDao_Impl implements ISDCodesDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ISDCodesEntity> __insertionAdapterOfISDCodesEntity;

  /**
   * Shared statement that empties the table; its SQL is in ClearISDCodesStatement.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear;

  public ISDCodesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfISDCodesEntity = new ISDCodesInsertionAdapter(__db);
    new ISDCodesDeletionAdapter(__db);
    new ISDCodesUpdateAdapter(__db);
    this.__preparedStmtOfClear = new ClearISDCodesStatement(__db);
  }

  @Override
  public ArrayList<ISDCodesEntity> getAll() {
    // No placeholders, so the pooled query is acquired with zero arguments.
    final String _sql = "SELECT * FROM ISDCodes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by name once, so a renamed column throws before any row is read.
      final int _cursorIndexOfCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfImgFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "img_flag");
      final int _cursorIndexOfCodeIsd = CursorUtil.getColumnIndexOrThrow(_cursor, "code_isd");
      // Presized to the row count, so an empty table gives an empty list.
      final ArrayList<ISDCodesEntity> _result = new ArrayList<ISDCodesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ISDCodesEntity _item;
        final int _tmpCodeId;
        // id is read without a null check, while the three text columns below may be NULL.
        _tmpCodeId = _cursor.getInt(_cursorIndexOfCodeId);
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpImgFlag;
        if (_cursor.isNull(_cursorIndexOfImgFlag)) {
          _tmpImgFlag = null;
        } else {
          _tmpImgFlag = _cursor.getString(_cursorIndexOfImgFlag);
        }
        final String _tmpCodeIsd;
        if (_cursor.isNull(_cursorIndexOfCodeIsd)) {
          _tmpCodeIsd = null;
        } else {
          _tmpCodeIsd = _cursor.getString(_cursorIndexOfCodeIsd);
        }
        // Arguments follow the order id, country name, flag image, ISD code.
        _item = new ISDCodesEntity(_tmpCodeId,_tmpCountryName,_tmpImgFlag,_tmpCodeIsd);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Released in finally so the cursor and pooled query are freed even when a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final ISDCodesEntity entity) {
    __db.assertNotSuspendingTransaction();
    // INSERT OR ABORT; a codeId of 0 is sent as NULL through nullif.
    __insertionAdapterOfISDCodesEntity.insert(entity);
  }

  @Override
  public ISDCodesEntity getFirstItem() {
    // Loads the whole table to return one row. With three rows, for example, the first in the
    // cursor's order is returned; there is no ORDER BY, so that order is SQLite's.
    final ArrayList<ISDCodesEntity> _all = getAll();
    // An empty table yields null rather than an exception.
    return _all.isEmpty() ? null : _all.get(0);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The release in finally hands the statement back for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      // The count of removed rows is not used.
      _stmt.executeUpdateDelete();
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }
}
