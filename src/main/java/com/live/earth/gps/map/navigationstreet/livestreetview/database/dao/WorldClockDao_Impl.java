/*
 * Implements WorldClockDao on a RoomDatabase. insert and delete pass an entity to the insertion or
 * deletion adapter built in the constructor. The two reads share one private query helper that
 * turns every cursor row into a WorldClockEntity and releases the statement afterwards.
 * getByZoneName narrows the SELECT with a bound zone name and LIMIT 1, then unwraps the list. Each
 * public method asserts, directly or through the helper, that no suspending transaction is active
 * before touching the database.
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

import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.WorldClockEntity;

import java.util.ArrayList;
import java.util.List;

public final class WorldClockDao_Impl implements WorldClockDao {

    public final RoomDatabase __db;

    public final EntityInsertionAdapter<WorldClockEntity> __insertionAdapterOfWorldClockEntity;

    public final EntityDeletionOrUpdateAdapter<WorldClockEntity> __deletionAdapterOfWorldClockEntity;

    public WorldClockDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWorldClockEntity = new WorldClockInsertionAdapter(__db);
        this.__deletionAdapterOfWorldClockEntity = new WorldClockDeletionAdapter(__db);
        new WorldClockUpdateAdapter(__db);
    }

    @Override
    public void insert(final WorldClockEntity entity) {
      __db.assertNotSuspendingTransaction();
      __insertionAdapterOfWorldClockEntity.insert(entity);
    }

    @Override
    public void delete(final WorldClockEntity entity) {
      __db.assertNotSuspendingTransaction();
      __deletionAdapterOfWorldClockEntity.handle(entity);
    }

    @Override
    public List<WorldClockEntity> getWorldClockList() {
        // The statement takes no arguments, and query releases it once the rows are read, so
        // nothing here holds on to it.
        return query(RoomSQLiteQuery.acquire("SELECT * FROM WorldClock", 0));
    }

    @Override
    public WorldClockEntity getByZoneName(final String zoneName) {
        // A pooled statement with one argument slot, filled by the bindString below before the
        // query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM WorldClock WHERE zone_name = ? LIMIT 1", 1);
        _statement.bindString(1, zoneName);
        final List<WorldClockEntity> _result = query(_statement);
        // LIMIT 1 leaves at most one row, so an unknown zone name returns null rather than an
        // empty list.
        return _result.isEmpty() ? null : _result.get(0);
    }

    // Reads every row of the query into entities, then releases the statement.
    private List<WorldClockEntity> query(final RoomSQLiteQuery _statement) {
        // Every read goes through this check, so getWorldClockList and getByZoneName both refuse
        // to run inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Presized to the row count; with no rows the caller gets an empty list.
            final ArrayList<WorldClockEntity> _result = new ArrayList<WorldClockEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Column indexes are looked up by name for each row, so the mapping does not
                // depend on column order. The argument order must match the entity constructor:
                // id, zone_name, status, img_flag, timeZone, countryName, countryCode.
                _result.add(new WorldClockEntity(
                        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "zone_name")),
                        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "status")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "img_flag")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "countryName")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode"))));
            }
            return _result;
        } finally {
            // Runs on both normal return and exception, so callers of query never release the
            // statement they passed in and must not use it afterwards.
            _cursor.close();
            _statement.release();
        }
    }
}
