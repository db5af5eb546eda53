/*
 * Runs the total-distance query for the LiveData built in DriveDao_Impl.observeTotalDistance. It
 * reads one nullable integer from the first row and closes the cursor even when reading throws.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao

import android.database.Cursor

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query

import java.util.concurrent.Callable

internal class TotalDistanceCallable(dao: DriveDao_Impl, _statement: RoomSQLiteQuery) :
    Callable<Int?> {
    val _statement: RoomSQLiteQuery

    val dao: DriveDao_Impl

    init {
        this.dao = dao
        this._statement = _statement
    }

    @Throws(java.lang.Exception::class)
    override fun call(): Int? {
        val _cursor: Cursor = query(dao.database, _statement, false, null)
        try {
            val _result: Int?
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null
                } else {
                    _result = _cursor.getInt(0)
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    /**
     * The pooled query is reused on every re-run, so it is released back to Room only when this
     * callable is collected.
     */
    protected fun finalize() {
        _statement.release()
    }
}
