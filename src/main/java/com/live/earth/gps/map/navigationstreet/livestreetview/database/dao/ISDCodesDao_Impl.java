package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.ISDCodesEntity;

import java.util.ArrayList;

/**
 * Maps ISDCodesEntity to the ISDCodes table. Only the insertion adapter and the clear statement
 * are kept in fields.
 */
public final class ISDCodesDao_Impl implements ISDCodesDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ISDCodesEntity> __insertionAdapterOfISDCodesEntity;

  /**
   * Shared statement that empties the table; its SQL is in ISDCodesDao_Impl$4.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear;

  public ISDCodesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfISDCodesEntity = new ISDCodesDao_Impl$1(__db);
    new ISDCodesDao_Impl$2(__db);
    new ISDCodesDao_Impl$3(__db);
    this.__preparedStmtOfClear = new ISDCodesDao_Impl$4(__db);
  }

  @Override
  public ArrayList<ISDCodesEntity> getAll() {
    // Reads every row; an empty table yields an empty list, never null.
    final String _sql = "SELECT * FROM ISDCodes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(0, _sql);
    __db.b();
    final Cursor _cursor = DBUtil.b(__db, _statement);
    try {
      final int _cursorIndexOfCodeId = CursorUtil.a(_cursor, "id");
      final int _cursorIndexOfCountryName = CursorUtil.a(_cursor, "country_name");
      final int _cursorIndexOfImgFlag = CursorUtil.a(_cursor, "img_flag");
      final int _cursorIndexOfCodeIsd = CursorUtil.a(_cursor, "code_isd");
      final ArrayList<ISDCodesEntity> _result = new ArrayList<ISDCodesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ISDCodesEntity _item;
        final int _tmpCodeId;
        _tmpCodeId = _cursor.getInt(_cursorIndexOfCodeId);
        final String _tmpCountryName;
        // country_name, img_flag and code_isd may be NULL and stay null in the entity. id is read
        // as a plain int without a null check.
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
        _item = new ISDCodesEntity(_tmpCodeId,_tmpCountryName,_tmpImgFlag,_tmpCodeIsd);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the statement even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
