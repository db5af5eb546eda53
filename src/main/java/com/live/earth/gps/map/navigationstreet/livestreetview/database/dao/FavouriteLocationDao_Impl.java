/*
 * Room data access object for the FavouriteLocation table. getAll maps every row through a cursor
 * into entities, while insert, update and delete each hand an entity to one of three adapters
 * built once in the constructor on the same database. Each method first checks that it is not
 * inside a suspending transaction, then runs synchronously on the caller's thread. Columns are
 * looked up by name, so the table must keep its seven named columns.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.FavouriteLocationEntity;

import java.util.ArrayList;

public final class FavouriteLocationDao_Impl implements FavouriteLocationDao {
  /**
   * Database that every query and adapter here runs against.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<FavouriteLocationEntity> __insertionAdapterOfFavouriteLocationEntity;

  public final EntityDeletionOrUpdateAdapter<FavouriteLocationEntity> __deletionAdapterOfFavouriteLocationEntity;

  public final EntityDeletionOrUpdateAdapter<FavouriteLocationEntity> __updateAdapterOfFavouriteLocationEntity;

  public FavouriteLocationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavouriteLocationEntity = new FavouriteLocationInsertionAdapter(__db);
    this.__deletionAdapterOfFavouriteLocationEntity = new FavouriteLocationDeletionAdapter(__db);
    this.__updateAdapterOfFavouriteLocationEntity = new FavouriteLocationUpdateAdapter(__db);
  }

  @Override
  public ArrayList<FavouriteLocationEntity> getAll() {
    final String _sql = "SELECT * FROM FavouriteLocation";
    // Zero bind arguments, since the SQL has no placeholders; the pooled query is released in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if this thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory and no cancellation signal is given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by column name once, before the loop, and a missing column throws
      // before any row is read.
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_name");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      // Presized to the row count, so an empty table returns an empty list, never null.
      final ArrayList<FavouriteLocationEntity> _result = new ArrayList<FavouriteLocationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FavouriteLocationEntity _item;
        final int _tmpLocationId;
        // id, status and radius are read as plain ints with no null check, unlike the nullable
        // columns below.
        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        final String _tmpZoneName;
        // Nullable columns are tested with isNull first, because getDouble and getString alone
        // cannot signal absence. For example, a row with no latitude yields a null Double, not
        // 0.0.
        if (_cursor.isNull(_cursorIndexOfZoneName)) {
          _tmpZoneName = null;
        } else {
          _tmpZoneName = _cursor.getString(_cursorIndexOfZoneName);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpRadius;
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        // Arguments follow the entity constructor's order: id, zone name, latitude, longitude,
        // address, status, radius.
        _item = new FavouriteLocationEntity(_tmpLocationId,_tmpZoneName,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpStatus,_tmpRadius);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally keeps both from leaking
      // when a column lookup or read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final FavouriteLocationEntity entity) {
    __db.assertNotSuspendingTransaction();
    // INSERT OR ABORT, so a clash on an existing id throws instead of replacing the row.
    __insertionAdapterOfFavouriteLocationEntity.insert(entity);
  }

  @Override
  public void update(final FavouriteLocationEntity entity) {
    __db.assertNotSuspendingTransaction();
    // Matches the row by the entity's id; if no row matches, nothing changes.
    __updateAdapterOfFavouriteLocationEntity.handle(entity);
  }

  @Override
  public void delete(final FavouriteLocationEntity entity) {
    __db.assertNotSuspendingTransaction();
    // Only the entity's id is used, so a stale copy with other field values still deletes the row.
    __deletionAdapterOfFavouriteLocationEntity.handle(entity);
  }
}
