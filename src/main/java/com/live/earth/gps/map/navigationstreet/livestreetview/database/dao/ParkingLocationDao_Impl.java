/*
 * Implements ParkingLocationDao on a RoomDatabase. The constructor builds an insertion adapter, an
 * update adapter and a deletion adapter, all around the same database. The three write methods
 * each hand an entity to the matching adapter, which binds its fields into a fixed SQL statement.
 * getAllParkingLocations runs a SELECT over the ParkingLocation table and maps each cursor row
 * back into a ParkingLocationEntity. Every method first asserts that no suspending transaction is
 * active, since each of them runs synchronously on the calling thread.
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

import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.ParkingLocationEntity;

import java.util.ArrayList;

public final class ParkingLocationDao_Impl implements ParkingLocationDao {
    /**
     * The database shared by all three adapters and by the query path, so every read and write
     * goes to the same connection pool.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<ParkingLocationEntity> __insertionAdapterOfParkingLocationEntity;

    public final EntityDeletionOrUpdateAdapter<ParkingLocationEntity> __deletionAdapterOfParkingLocationEntity;

    /**
     * This adapter binds id both as the new value and in the WHERE clause, so an update never
     * moves a row to another id.
     */
    public final EntityDeletionOrUpdateAdapter<ParkingLocationEntity> __updateAdapterOfParkingLocationEntity;

    public ParkingLocationDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfParkingLocationEntity = new ParkingLocationInsertionAdapter(__db);
        this.__deletionAdapterOfParkingLocationEntity = new ParkingLocationDeletionAdapter(__db);
        this.__updateAdapterOfParkingLocationEntity = new ParkingLocationUpdateAdapter(__db);
    }

    @Override
    public ArrayList<ParkingLocationEntity> getAllParkingLocations() {
        final String _sql = "SELECT * FROM ParkingLocation";
        // Takes a pooled statement with zero argument slots. It must go back to the pool through
        // release, which the finally block does even if mapping throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Fails fast if the caller is inside a suspending transaction, because this method blocks
        // while the query runs.
        __db.assertNotSuspendingTransaction();
        // false asks for the cursor as returned rather than copied into memory, and null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once, before the loop. A missing column throws
            // IllegalArgumentException here instead of filling the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_name");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
            // Presized to the row count, so an empty table yields an empty list, never null.
            final ArrayList<ParkingLocationEntity> _result = new ArrayList<ParkingLocationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ParkingLocationEntity _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpZoneName;
                // Nullable columns go through isNull, so a NULL stays null in the entity. Calling
                // getString or getDouble directly would not preserve that. id, status and radius
                // are read straight as int.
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
                // The argument order must match the entity constructor: id, zone name, latitude,
                // longitude, address, status, radius.
                _item = new ParkingLocationEntity(_tmpId,_tmpZoneName,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpStatus,_tmpRadius);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released on both the return path and the
            // exception path. The pool reuses the statement afterwards, so nothing may touch it
            // after this.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertParkingLocation(final ParkingLocationEntity entity) {
      __db.assertNotSuspendingTransaction();
      // Runs the INSERT OR ABORT from ParkingLocationInsertionAdapter. An entity with id 0 reaches
      // SQL as NULL, and a constraint conflict throws from here.
      __insertionAdapterOfParkingLocationEntity.insert(entity);
    }

    @Override
    public void updateParkingLocation(final ParkingLocationEntity entity) {
      __db.assertNotSuspendingTransaction();
      // handle counts the changed rows, but that count is dropped. Updating an id with no matching
      // row changes nothing and reports nothing.
      __updateAdapterOfParkingLocationEntity.handle(entity);
    }

    @Override
    public void delete(final ParkingLocationEntity entity) {
      __db.assertNotSuspendingTransaction();
      // Only the id is bound, so the entity's other fields play no part in choosing the row to
      // delete.
      __deletionAdapterOfParkingLocationEntity.handle(entity);
    }
}
