/*
 * Implements DriveDao over a RoomDatabase by writing drive rows and their path points through
 * insertion adapters and exposing the total driven distance as LiveData. Each suspend insert hands
 * a callable to CoroutinesRoom.execute, which runs it off the caller's thread. That callable then
 * opens its own transaction before it uses the adapter. All adapters and statements are built once
 * per DAO instance and share the single database passed to the constructor.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.DriveEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.DrivePathItemEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.database.typeConverters.DataTypeConverter

class DriveDao_Impl(val database: RoomDatabase) : DriveDao {

    /**
     * Turns location points and paths into the strings stored in DRIVE, and a null result is bound
     * as SQL NULL.
     */
    val typeConverter = DataTypeConverter()

    /**
     * Used by InsertDriveCallable. INSERT OR ABORT makes any constraint clash throw and undoes
     * only that statement.
     */
    val driveInsertionAdapter: EntityInsertionAdapter<DriveEntity> = object : EntityInsertionAdapter<DriveEntity>(database) {
        protected override fun createQuery(): String {
            return "INSERT OR ABORT INTO `DRIVE` (`id`,`START_LOCATION`,`START_LOCALITY`,`START_LOCALITY_STREET`,`END_LOCATION`,`END_LOCALITY`,`END_LOCALITY_STREET`,`START_TIME`,`PAUSE_TIME`,`END_TIME`,`DISTANCE`,`TOP_SPEED`,`LOCATION_PATH`,`IS_MOCK_DRIVE`,`TAG`,`SYNCED_ID`,`CREATED_AT`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        protected override fun bind(statement: SupportSQLiteStatement, entity: DriveEntity) {
            // Placeholders 1 to 17 follow the column order in createQuery, and nullable fields are
            // bound as NULL. Reordering either side silently shifts values into the wrong columns.
            run { val _tmp: Long? = entity.id; if (_tmp == null) statement.bindNull(1) else statement.bindLong(1, _tmp) }
            run { val _result: String? = typeConverter.fromLocationPoint(entity.startLocationPoint); if (_result == null) statement.bindNull(2) else statement.bindString(2, _result) }
            run { val _tmp: String? = entity.startLocality; if (_tmp == null) statement.bindNull(3) else statement.bindString(3, _tmp) }
            run { val _tmp: String? = entity.startLocalityStreet; if (_tmp == null) statement.bindNull(4) else statement.bindString(4, _tmp) }
            run { val _result: String? = typeConverter.fromLocationPoint(entity.endLocationPoint); if (_result == null) statement.bindNull(5) else statement.bindString(5, _result) }
            run { val _tmp: String? = entity.endLocality; if (_tmp == null) statement.bindNull(6) else statement.bindString(6, _tmp) }
            run { val _tmp: String? = entity.endLocalityStreet; if (_tmp == null) statement.bindNull(7) else statement.bindString(7, _tmp) }
            statement.bindLong(8, entity.startTime)
            statement.bindLong(9, entity.pauseTime)
            statement.bindLong(10, entity.endTime)
            // distance is stored through bindLong as an integer, and topSpeed is stored as a
            // double.
            statement.bindLong(11, entity.distance.toLong())
            statement.bindDouble(12, entity.topSpeed.toDouble())
            run { val _result: String? = typeConverter.fromLocationPath(entity.locationPath); if (_result == null) statement.bindNull(13) else statement.bindString(13, _result) }
            // SQLite has no boolean type, so the mock flag is stored as 1 or 0.
            statement.bindLong(14, if (entity.isMockDrive) 1L else 0L)
            run { val _tmp: String? = entity.tag; if (_tmp == null) statement.bindNull(15) else statement.bindString(15, _tmp) }
            run { val _tmp: Long? = entity.syncedId; if (_tmp == null) statement.bindNull(16) else statement.bindLong(16, _tmp) }
            statement.bindLong(17, entity.createdAt)
        }
    }

    /**
     * Writes DRIVE_PATH_ITEM rows for InsertDrivePathItemsCallable.
     */
    val drivePathInsertionAdapter: EntityInsertionAdapter<DrivePathItemEntity> = DrivePathItemInsertionAdapter(database)

    private val __updateDriveLocalitiesStatement: SharedSQLiteStatement = UpdateDriveLocalitiesStatement(
        database
    )

    private val __updateDriveTagStatement: SharedSQLiteStatement = UpdateDriveTagStatement(database)

    private val __deleteDriveStatement: SharedSQLiteStatement = DeleteDriveStatement(database)


    override suspend fun insertDrive(driveEntity: DriveEntity): Long {
       // The true argument marks the work as transactional, so Room runs it on its transaction
       // executor. The returned value is the row id from insertAndReturnId.
       return CoroutinesRoom.execute(database, true, InsertDriveCallable(this, driveEntity))
    }

    override suspend fun insertDrivePathItems(drivePathItems: List<DrivePathItemEntity>) {
        CoroutinesRoom.execute(database, true, InsertDrivePathItemsCallable(this, drivePathItems))
    }

    override fun observeTotalDistance(): LiveData<Int?> {
        // SUM yields NULL when DRIVE has no rows, and the callable passes that on as null. With
        // stored distances 120 and 80 it yields 200.
        val _statement = RoomSQLiteQuery.acquire("SELECT SUM(DISTANCE) FROM DRIVE", 0)
        // The LiveData re-runs the query through TotalDistanceCallable whenever the DRIVE table is
        // invalidated, without wrapping it in a transaction.
        return database.invalidationTracker.createLiveData(arrayOf("DRIVE"), false,
            TotalDistanceCallable(this, _statement))
    }
}
