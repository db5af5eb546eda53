/*
 * Builds and opens the SQLite file behind AppDatabase, holding two tables, DRIVE and
 * DRIVE_PATH_ITEM, at schema version 6. createOpenHelper wraps a RoomOpenHelper delegate whose
 * hooks create, drop, validate and open the schema. Its onOpen hands the open connection to the
 * base class and starts change tracking for the tables named in createInvalidationTracker. The
 * identity hash written into room_master_table at creation is the same string passed to
 * RoomOpenHelper, so later opens can tell whether the stored schema matches this code. driveDao
 * lazily builds one DAO shared by all callers.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dao.DriveDao
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dao.DriveDao_Impl
import java.util.Collections

@Suppress("UNCHECKED_CAST")
class AppDatabase_Impl : AppDatabase() {

    @Volatile
    @JvmField
    var driveDao: DriveDao_Impl? = null

    public override fun createInvalidationTracker(): InvalidationTracker {
        // There are no FTS shadow tables and no views, so both maps stay empty; writes to either
        // listed table notify observers of queries that read it.
        val _shadowTablesMap = HashMap<String, String>(0)

        val _viewTables = HashMap<String, Set<String>>(0)

        return InvalidationTracker(this, _shadowTablesMap, _viewTables,"DRIVE", "DRIVE_PATH_ITEM")
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Delegate(6) sets the schema version, so a file stored at another version sends Room
        // looking for a migration path. The second string at the end is the legacy identity hash
        // that Room also accepts.
        val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(6) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Here id has no NOT NULL, while DRIVE_PATH_ITEM's id does; onValidateSchema
                // mirrors this with notNull false versus true, so the DDL and the validation
                // entries must change together.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DRIVE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `START_LOCATION` TEXT NOT NULL, `START_LOCALITY` TEXT, `START_LOCALITY_STREET` TEXT, `END_LOCATION` TEXT NOT NULL, `END_LOCALITY` TEXT, `END_LOCALITY_STREET` TEXT, `START_TIME` INTEGER NOT NULL, `PAUSE_TIME` INTEGER NOT NULL, `END_TIME` INTEGER NOT NULL, `DISTANCE` INTEGER NOT NULL, `TOP_SPEED` REAL NOT NULL, `LOCATION_PATH` TEXT NOT NULL, `IS_MOCK_DRIVE` INTEGER NOT NULL, `TAG` TEXT, `SYNCED_ID` INTEGER, `CREATED_AT` INTEGER NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `DRIVE_PATH_ITEM` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `drive_id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `speed` REAL NOT NULL, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `sequence` INTEGER NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // On later opens Room reads row 42 and compares identity_hash with the hash given
                // to RoomOpenHelper, so changing one string without the other makes every open
                // fail.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eaac68dbf9633ab846397f0a7b658286')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `DRIVE`")
                db.execSQL("DROP TABLE IF EXISTS `DRIVE_PATH_ITEM`")
                // Drops only the two data tables, then tells each registered callback that a
                // destructive migration happened; the list is null when no callbacks were
                // registered.
                val _callbacks: List<Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_callback: Callback in _callbacks) {
                        _callback.onDestructiveMigration(db)
                    }
                }
            }

            // Runs only when the file is first created, after createAllTables, and passes the
            // fresh database to each callback.
            override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks: List<Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_callback: Callback in _callbacks) {
                        _callback.onCreate(db)
                    }
                }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // mDatabase is set first and the tracker is initialized next, so work the
                // callbacks start already finds an open connection and live change tracking.
                mDatabase=db
                internalInitInvalidationTracker(db)
                val _callbacks: List<Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_callback: Callback in _callbacks) {
                        _callback.onOpen(db)
                    }
                }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
                // Removes any FTS content-sync triggers after a migration; this schema declares no
                // FTS tables.
                dropFtsSyncTriggers(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Each Column is (name, type, notNull, primary-key position, default,
                // created-from). Position 1 marks id as the only key column, and 0 means the
                // column is not part of the key.
                val _columnsDRIVE: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(17)
                _columnsDRIVE.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
                _columnsDRIVE.put("START_LOCATION", TableInfo.Column("START_LOCATION", "TEXT", true, 0, null, 1))
                _columnsDRIVE.put("START_LOCALITY", TableInfo.Column("START_LOCALITY", "TEXT", false, 0, null, 1))
                _columnsDRIVE.put("START_LOCALITY_STREET", TableInfo.Column("START_LOCALITY_STREET", "TEXT", false, 0, null, 1))
                _columnsDRIVE.put("END_LOCATION", TableInfo.Column("END_LOCATION", "TEXT", true, 0, null, 1))
                _columnsDRIVE.put("END_LOCALITY", TableInfo.Column("END_LOCALITY", "TEXT", false, 0, null, 1))
                _columnsDRIVE.put("END_LOCALITY_STREET", TableInfo.Column("END_LOCALITY_STREET", "TEXT", false, 0, null, 1))
                _columnsDRIVE.put("START_TIME", TableInfo.Column("START_TIME", "INTEGER", true, 0, null, 1))
                _columnsDRIVE.put("PAUSE_TIME", TableInfo.Column("PAUSE_TIME", "INTEGER", true, 0, null, 1))
                _columnsDRIVE.put("END_TIME", TableInfo.Column("END_TIME", "INTEGER", true, 0, null, 1))
                _columnsDRIVE.put("DISTANCE", TableInfo.Column("DISTANCE", "INTEGER", true, 0, null, 1))
                _columnsDRIVE.put("TOP_SPEED", TableInfo.Column("TOP_SPEED", "REAL", true, 0, null, 1))
                _columnsDRIVE.put("LOCATION_PATH", TableInfo.Column("LOCATION_PATH", "TEXT", true, 0, null, 1))
                _columnsDRIVE.put("IS_MOCK_DRIVE", TableInfo.Column("IS_MOCK_DRIVE", "INTEGER", true, 0, null, 1))
                _columnsDRIVE.put("TAG", TableInfo.Column("TAG", "TEXT", false, 0, null, 1))
                _columnsDRIVE.put("SYNCED_ID", TableInfo.Column("SYNCED_ID", "INTEGER", false, 0, null, 1))
                _columnsDRIVE.put("CREATED_AT", TableInfo.Column("CREATED_AT", "INTEGER", true, 0, null, 1))
                val _foreignKeysDRIVE: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesDRIVE: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoDRIVE: TableInfo = TableInfo("DRIVE", _columnsDRIVE, _foreignKeysDRIVE, _indicesDRIVE)
                // TableInfo.read takes the columns, foreign keys and indices from the file itself,
                // and any difference fails equality. For example, a file where TAG is NOT NULL
                // differs in one notNull flag and stops here.
                val _existingDRIVE: TableInfo = TableInfo.read(db, "DRIVE")
                if (!_infoDRIVE.equals(_existingDRIVE)) {
                    // A false result makes RoomOpenHelper throw, so the database is never used
                    // with a mismatched DRIVE table; the message shows the expected and found
                    // layouts.
                    return RoomOpenHelper.ValidationResult(false, ("DRIVE(com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.DriveEntity).\n"
                            + " Expected:\n" + _infoDRIVE + "\n"
                            + " Found:\n" + _existingDRIVE))
                }
                val _columnsDRIVE_PATH_ITEM: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
                _columnsDRIVE_PATH_ITEM.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsDRIVE_PATH_ITEM.put("drive_id", TableInfo.Column("drive_id", "INTEGER", true, 0, null, 1))
                _columnsDRIVE_PATH_ITEM.put("lat", TableInfo.Column("lat", "REAL", true, 0, null, 1))
                _columnsDRIVE_PATH_ITEM.put("lon", TableInfo.Column("lon", "REAL", true, 0, null, 1))
                _columnsDRIVE_PATH_ITEM.put("speed", TableInfo.Column("speed", "REAL", true, 0, null, 1))
                _columnsDRIVE_PATH_ITEM.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, 1))
                _columnsDRIVE_PATH_ITEM.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
                _columnsDRIVE_PATH_ITEM.put("distance", TableInfo.Column("distance", "INTEGER", true, 0, null, 1))
                _columnsDRIVE_PATH_ITEM.put("sequence", TableInfo.Column("sequence", "INTEGER", true, 0, null, 1))
                val _foreignKeysDRIVE_PATH_ITEM: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesDRIVE_PATH_ITEM: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoDRIVE_PATH_ITEM: TableInfo = TableInfo("DRIVE_PATH_ITEM", _columnsDRIVE_PATH_ITEM, _foreignKeysDRIVE_PATH_ITEM, _indicesDRIVE_PATH_ITEM)
                val _existingDRIVE_PATH_ITEM: TableInfo = TableInfo.read(db, "DRIVE_PATH_ITEM")
                if (!_infoDRIVE_PATH_ITEM.equals(_existingDRIVE_PATH_ITEM)) {
                    return RoomOpenHelper.ValidationResult(false, ("DRIVE_PATH_ITEM(com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.DrivePathItemEntity).\n"
                            + " Expected:\n" + _infoDRIVE_PATH_ITEM + "\n"
                            + " Found:\n" + _existingDRIVE_PATH_ITEM))
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "eaac68dbf9633ab846397f0a7b658286", "4c3c893c0874fc685f14480e01399e47")
        // config.name becomes the file name, and the factory supplied in the configuration builds
        // the helper that sends create, upgrade and open events to the RoomOpenHelper.
        val _sqliteConfigBuilder: SupportSQLiteOpenHelper.Configuration.Builder = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        _sqliteConfigBuilder.name(config.name)
        _sqliteConfigBuilder.callback(_openCallback)
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = _sqliteConfigBuilder.build()
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    override fun clearAllTables() {
        // Both DELETEs share one transaction, so either both tables are emptied or neither is.
        // DELETE does not reset AUTOINCREMENT counters, so new ids continue after the old highest.
        runInTransaction {
            openHelper.writableDatabase.execSQL("DELETE FROM `DRIVE`")
            openHelper.writableDatabase.execSQL("DELETE FROM `DRIVE_PATH_ITEM`")
        }
    }

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> {
        // No auto migrations are declared, so the list returned is always empty and the spec map
        // is not read.
        val _autoMigrations: MutableList<Migration> = java.util.ArrayList<Migration>()
        return _autoMigrations
    }

    override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
        val _specsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        return _specsSet
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        // DriveDao is mapped to an empty list, meaning it asks the builder for no type converter
        // instances.
        _typeConvertersMap.put(DriveDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * Double-checked locking: the fast path returns the cached DAO without locking. The locked
     * re-check stops two threads that both saw null from each building a DriveDao_Impl.
     */
    override fun driveDao(): DriveDao {
        if (driveDao != null) {
            return driveDao!!
        } else {
            synchronized(this) {
                if(driveDao == null) {
                    driveDao = DriveDao_Impl(this)
                }
                return driveDao!!
            }
        }
    }
}
