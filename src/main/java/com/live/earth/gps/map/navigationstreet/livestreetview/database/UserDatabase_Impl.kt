/*
 * Implements UserDatabase as a Room database over five SQLite tables: ParkingLocation,
 * FavouriteLocation, WorldClock, CountryInfo and ISDCodes. createOpenHelper hands a RoomOpenHelper
 * delegate, at schema version 2, the work of creating, dropping, opening and checking those
 * tables. createInvalidationTracker registers the same names so observers hear of writes to them.
 * The five DAO accessors each build one DAO per database instance on first use, pass this database
 * to it and cache it in a volatile field. clearAllTables empties the same five tables inside one
 * transaction.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.live.earth.gps.map.navigationstreet.livestreetview.database.dao.CountryInfoDao
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dao.CountryInfoDao_Impl
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dao.FavouriteLocationDao
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dao.FavouriteLocationDao_Impl
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dao.ISDCodesDao
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dao.ISDCodesDao_Impl
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dao.ParkingLocationDao
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dao.ParkingLocationDao_Impl
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dao.WorldClockDao
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dao.WorldClockDao_Impl

import java.util.Collections

/**
 * The five table names appear in createInvalidationTracker, createAllTables, dropAllTables,
 * onValidateSchema and clearAllTables. A table that is added or renamed has to change in every one
 * of them, and the identity hash has to change too, or the open-time checks will reject existing
 * databases.
 */
@Suppress("CAST_NEVER_SUCCEEDS")
class UserDatabase_Impl : UserDatabase() {
  companion object {
    @JvmField
    val VERSION: Int = 0
  }

  @JvmField
  @Volatile
  var parkingLocationDao_Impl: ParkingLocationDao_Impl? = null

  @JvmField
  @Volatile
  var favouriteLocationDao_Impl: FavouriteLocationDao_Impl? = null

  @JvmField
  @Volatile
  var worldClockDao_Impl: WorldClockDao_Impl? = null

  @JvmField
  @Volatile
  var countryInfoDao_Impl: CountryInfoDao_Impl? = null

  @JvmField
  @Volatile
  var isdCodesDao_Impl: ISDCodesDao_Impl? = null

  override fun createInvalidationTracker(): InvalidationTracker {
    // An empty map means no table is listed as having FTS shadow tables.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    // An empty map means no database views are declared, so no view maps to underlying tables.
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only these five names can be observed, and a write to any of them marks it changed for
    // observers. The names must match the CREATE TABLE statements exactly.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ParkingLocation",
        "FavouriteLocation", "WorldClock", "CountryInfo", "ISDCodes")
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 2 is the schema version that RoomOpenHelper compares against the version stored in the
    // file. The two strings passed after the delegate are the identity hashes it compares with the
    // value kept in room_master_table when it opens the file.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(2) {
      // RoomOpenHelper runs this for a new file, and again after dropAllTables during a
      // destructive fallback.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS makes a repeated run leave an existing table and its rows untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ParkingLocation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zone_name` TEXT, `latitude` REAL, `longitude` REAL, `address` TEXT, `status` INTEGER NOT NULL, `radius` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `FavouriteLocation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zone_name` TEXT, `latitude` REAL, `longitude` REAL, `address` TEXT, `status` INTEGER NOT NULL, `radius` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorldClock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zone_name` TEXT, `status` INTEGER NOT NULL, `img_flag` TEXT NOT NULL, `timeZone` TEXT NOT NULL, `countryName` TEXT, `countryCode` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CountryInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `country_name` TEXT, `img_flag` TEXT, `abbreviation` TEXT, `calling_code` TEXT, `population` TEXT, `capital` TEXT, `demonym` TEXT, `currencyName` TEXT, `currencySymbol` TEXT, `region` TEXT, `timezone` TEXT, `list_border` TEXT NOT NULL, `borders` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ISDCodes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `country_name` TEXT NOT NULL, `img_flag` TEXT NOT NULL, `code_isd` TEXT NOT NULL)")
        // room_master_table holds a single fixed row. INSERT OR REPLACE overwrites that row when
        // the tables are recreated, so the stored hash always equals the one passed to
        // RoomOpenHelper below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f7ea9ac918a7bf3c98768503e1212eb')")
      }

      // Used for destructive fallback, so every row in the five tables is lost. room_master_table
      // is not dropped here, because createAllTables rewrites its row afterwards.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `ParkingLocation`")
        db.execSQL("DROP TABLE IF EXISTS `FavouriteLocation`")
        db.execSQL("DROP TABLE IF EXISTS `WorldClock`")
        db.execSQL("DROP TABLE IF EXISTS `CountryInfo`")
        db.execSQL("DROP TABLE IF EXISTS `ISDCodes`")
        // mCallbacks is null when no callbacks were registered. In that case the loop is skipped.
        val callbacks = mCallbacks
        if (callbacks != null) {
          for (_i: Int in callbacks.indices) {
            callbacks.get(_i).onDestructiveMigration(db)
          }
        }
      }

      // Runs on a fresh file once createAllTables has finished, so callbacks can already insert
      // seed rows into the five tables.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val callbacks = mCallbacks
        if (callbacks != null) {
          for (_i: Int in callbacks.indices) {
            callbacks.get(_i).onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase is set before the tracker and callbacks run, so both use this open connection.
        mDatabase = db
        // This prepares change tracking for the five tables before any callback or DAO writes
        // through this connection.
        internalInitInvalidationTracker(db)
        val callbacks = mCallbacks
        if (callbacks != null) {
          for (_i: Int in callbacks.indices) {
            callbacks.get(_i).onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
      }

      // This clears any FTS sync triggers left behind once migrations have finished.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // RoomOpenHelper calls this once migrations have run. A false result makes it throw, with
      // the message built here. Tables are checked in order, and the first mismatch returns at
      // once, so later tables go unchecked.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult
          {
        // The capacity of 7 matches the seven columns in the ParkingLocation CREATE TABLE.
        val _columnsParkingLocation: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(7)
        // The arguments are name, declared type, notNull, primary-key position, default value and
        // origin. Here id has position 1, making it the sole primary key. Every other column
        // passes 0, so it is not part of the key.
        _columnsParkingLocation.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParkingLocation.put("zone_name", TableInfo.Column("zone_name", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParkingLocation.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParkingLocation.put("longitude", TableInfo.Column("longitude", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParkingLocation.put("address", TableInfo.Column("address", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParkingLocation.put("status", TableInfo.Column("status", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParkingLocation.put("radius", TableInfo.Column("radius", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysParkingLocation: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesParkingLocation: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        // There are no foreign keys and no indices, so an existing table that has an index will
        // fail the comparison.
        val _infoParkingLocation: TableInfo = TableInfo("ParkingLocation", _columnsParkingLocation,
            _foreignKeysParkingLocation, _indicesParkingLocation)
        val _existingParkingLocation: TableInfo = TableInfo.read(db, "ParkingLocation")
        // Equality covers the table name, columns, foreign keys and indices. For example, a
        // ParkingLocation whose radius column allows NULL would mismatch and end validation here.
        if (!_infoParkingLocation.equals(_existingParkingLocation)) {
          // The message names the entity class and prints the expected and found layouts so a
          // failed migration can be diagnosed.
          return RoomOpenHelper.ValidationResult(false,
              "ParkingLocation(com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.ParkingLocationEntity).\n Expected:\n" +
              _infoParkingLocation + "\n Found:\n" + _existingParkingLocation)
        }
        val _columnsFavouriteLocation: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(7)
        _columnsFavouriteLocation.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavouriteLocation.put("zone_name", TableInfo.Column("zone_name", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavouriteLocation.put("latitude", TableInfo.Column("latitude", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavouriteLocation.put("longitude", TableInfo.Column("longitude", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavouriteLocation.put("address", TableInfo.Column("address", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavouriteLocation.put("status", TableInfo.Column("status", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavouriteLocation.put("radius", TableInfo.Column("radius", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavouriteLocation: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFavouriteLocation: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoFavouriteLocation: TableInfo = TableInfo("FavouriteLocation",
            _columnsFavouriteLocation, _foreignKeysFavouriteLocation, _indicesFavouriteLocation)
        val _existingFavouriteLocation: TableInfo = TableInfo.read(db, "FavouriteLocation")
        if (!_infoFavouriteLocation.equals(_existingFavouriteLocation)) {
          return RoomOpenHelper.ValidationResult(false,
              "FavouriteLocation(com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.FavouriteLocationEntity).\n Expected:\n" +
              _infoFavouriteLocation + "\n Found:\n" + _existingFavouriteLocation)
        }
        // WorldClock also has seven columns. img_flag and timeZone must be NOT NULL, while
        // countryName and countryCode may be null.
        val _columnsWorldClock: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(7)
        _columnsWorldClock.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWorldClock.put("zone_name", TableInfo.Column("zone_name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWorldClock.put("status", TableInfo.Column("status", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWorldClock.put("img_flag", TableInfo.Column("img_flag", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWorldClock.put("timeZone", TableInfo.Column("timeZone", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWorldClock.put("countryName", TableInfo.Column("countryName", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWorldClock.put("countryCode", TableInfo.Column("countryCode", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWorldClock: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesWorldClock: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoWorldClock: TableInfo = TableInfo("WorldClock", _columnsWorldClock,
            _foreignKeysWorldClock, _indicesWorldClock)
        val _existingWorldClock: TableInfo = TableInfo.read(db, "WorldClock")
        if (!_infoWorldClock.equals(_existingWorldClock)) {
          return RoomOpenHelper.ValidationResult(false,
              "WorldClock(com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.WorldClockEntity).\n Expected:\n" +
              _infoWorldClock + "\n Found:\n" + _existingWorldClock)
        }
        // CountryInfo has fourteen columns, so the capacity is 14.
        val _columnsCountryInfo: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(14)
        _columnsCountryInfo.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCountryInfo.put("country_name", TableInfo.Column("country_name", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCountryInfo.put("img_flag", TableInfo.Column("img_flag", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCountryInfo.put("abbreviation", TableInfo.Column("abbreviation", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCountryInfo.put("calling_code", TableInfo.Column("calling_code", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCountryInfo.put("population", TableInfo.Column("population", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCountryInfo.put("capital", TableInfo.Column("capital", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCountryInfo.put("demonym", TableInfo.Column("demonym", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCountryInfo.put("currencyName", TableInfo.Column("currencyName", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCountryInfo.put("currencySymbol", TableInfo.Column("currencySymbol", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCountryInfo.put("region", TableInfo.Column("region", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCountryInfo.put("timezone", TableInfo.Column("timezone", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // list_border is the only NOT NULL column in CountryInfo apart from id. An existing table
        // must declare it NOT NULL to pass.
        _columnsCountryInfo.put("list_border", TableInfo.Column("list_border", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCountryInfo.put("borders", TableInfo.Column("borders", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCountryInfo: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCountryInfo: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCountryInfo: TableInfo = TableInfo("CountryInfo", _columnsCountryInfo,
            _foreignKeysCountryInfo, _indicesCountryInfo)
        val _existingCountryInfo: TableInfo = TableInfo.read(db, "CountryInfo")
        if (!_infoCountryInfo.equals(_existingCountryInfo)) {
          return RoomOpenHelper.ValidationResult(false,
              "CountryInfo(com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.CountryInfoEntity).\n Expected:\n" +
              _infoCountryInfo + "\n Found:\n" + _existingCountryInfo)
        }
        // Every ISDCodes column is NOT NULL, so each column built below passes notNull as true.
        val _columnsISDCodes: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsISDCodes.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsISDCodes.put("country_name", TableInfo.Column("country_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsISDCodes.put("img_flag", TableInfo.Column("img_flag", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsISDCodes.put("code_isd", TableInfo.Column("code_isd", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysISDCodes: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesISDCodes: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoISDCodes: TableInfo = TableInfo("ISDCodes", _columnsISDCodes, _foreignKeysISDCodes,
            _indicesISDCodes)
        val _existingISDCodes: TableInfo = TableInfo.read(db, "ISDCodes")
        if (!_infoISDCodes.equals(_existingISDCodes)) {
          return RoomOpenHelper.ValidationResult(false,
              "ISDCodes(com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.ISDCodesEntity).\n Expected:\n" +
              _infoISDCodes + "\n Found:\n" + _existingISDCodes)
        }
        // This is reached only when all five tables matched their expected layouts.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "5f7ea9ac918a7bf3c98768503e1212eb", "eca1d7cb4533ccb0248001e672e843e3")
    // A null config.name gives an in-memory database, and any other name gives a file of that
    // name.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    // The factory chosen in config builds the helper. The callback above runs when a connection is
    // first opened, not at this point.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  override fun clearAllTables() {
    // All the deletes run in one transaction, so a failure partway through leaves every table as
    // it was.
    runInTransaction {
      for (table in listOf("ParkingLocation", "FavouriteLocation", "WorldClock", "CountryInfo", "ISDCodes")) {
        // DELETE removes rows but keeps the tables and their AUTOINCREMENT counters. For example,
        // after rows with ids 1 to 5 are cleared, the next insert gets id 6.
        openHelper.writableDatabase.execSQL("DELETE FROM `$table`")
      }
    }
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // No automatic migrations are defined. Moving from an older version therefore depends on
    // migrations given to the builder or on destructive fallback.
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()

    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // Because this set is empty, the builder does not require any AutoMigrationSpec to be
    // supplied.
    val _requiredAutoMigrationSpecs: HashSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _requiredAutoMigrationSpecs
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    // Every DAO maps to an empty list, so none needs a type converter and the builder's converter
    // check passes with none supplied.
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(ParkingLocationDao::class.java, Collections.emptyList<Class<*>>())
    _typeConvertersMap.put(FavouriteLocationDao::class.java,
        Collections.emptyList<Class<*>>())
    _typeConvertersMap.put(WorldClockDao::class.java, Collections.emptyList<Class<*>>())
    _typeConvertersMap.put(CountryInfoDao::class.java, Collections.emptyList<Class<*>>())
    _typeConvertersMap.put(ISDCodesDao::class.java, Collections.emptyList<Class<*>>())
    return _typeConvertersMap
  }

  /**
   * Double-checked locking. The first read skips the lock once the DAO exists. The check inside
   * the lock stops two threads that both saw null from each creating an instance. The return
   * inside synchronized exits this method, since synchronized is inline.
   */
  public override fun countryInfoDao(): CountryInfoDao {
    if (countryInfoDao_Impl != null) {
      return countryInfoDao_Impl!!
    } else {
      synchronized(this, {
        if(countryInfoDao_Impl == null) {
          countryInfoDao_Impl = CountryInfoDao_Impl(this)
        }
        return countryInfoDao_Impl!!
      })
    }
  }

  /**
   * Same double-checked pattern, caching into favouriteLocationDao_Impl.
   */
  public override fun favouriteLocationDao(): FavouriteLocationDao {
    if (favouriteLocationDao_Impl != null) {
      return favouriteLocationDao_Impl!!
    } else {
      synchronized(this, {
        if(favouriteLocationDao_Impl == null) {
          favouriteLocationDao_Impl = FavouriteLocationDao_Impl(this)
        }
        return favouriteLocationDao_Impl!!
      })
    }
  }

  /**
   * Same pattern for isdCodesDao_Impl. Locking on this means all five accessors share one lock.
   */
  public override fun isdCodesDao(): ISDCodesDao {
    if (isdCodesDao_Impl != null) {
      return isdCodesDao_Impl!!
    } else {
      synchronized(this, {
        if(isdCodesDao_Impl == null) {
          isdCodesDao_Impl = ISDCodesDao_Impl(this)
        }
        return isdCodesDao_Impl!!
      })
    }
  }

  /**
   * Same pattern for parkingLocationDao_Impl. Repeated calls on one database return the same
   * instance.
   */
  public override fun parkingLocationDao(): ParkingLocationDao {
    if (parkingLocationDao_Impl != null) {
      return parkingLocationDao_Impl!!
    } else {
      synchronized(this, {
        if(parkingLocationDao_Impl == null) {
          parkingLocationDao_Impl = ParkingLocationDao_Impl(this)
        }
        return parkingLocationDao_Impl!!
      })
    }
  }

  /**
   * Same pattern for worldClockDao_Impl. The DAO receives this database and so shares its open
   * helper and invalidation tracker.
   */
  public override fun worldClockDao(): WorldClockDao {
    if (worldClockDao_Impl != null) {
      return worldClockDao_Impl!!
    } else {
      synchronized(this, {
        if(worldClockDao_Impl == null) {
          worldClockDao_Impl = WorldClockDao_Impl(this)
        }
        return worldClockDao_Impl!!
      })
    }
  }
}
