/*
 * Implements the country DAO on Room by hand. The constructor builds an insertion adapter whose
 * SQL and binder write all fourteen CountryInfo columns. getAllCountries reads those columns back
 * through a cursor, one entity per row. The two list-valued fields go through one shared
 * CountryTypeConverter in both directions: they become JSON strings on insert and are parsed back
 * on read. Both public methods first assert that the caller is not inside a suspending
 * transaction, so each is a blocking call that runs outside one.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.CountryInfoEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.database.typeConverters.CountryTypeConverter
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.BorderCountryModel

/**
 * Receives the database that every statement and cursor in this class is opened on; the init block
 * stores it and builds the adapters.
 */
class CountryInfoDao_Impl(
  __db: RoomDatabase
) : CountryInfoDao {
  /**
   * The database handle used for the insert adapter, for the read query and for the transaction
   * assertions.
   */
  val __db: RoomDatabase

  /**
   * Holds the compiled INSERT and its binder, so each insert call reuses the same SQL text and
   * parameter mapping.
   */
  val __insertionAdapterOfCountryInfoEntity: EntityInsertionAdapter<CountryInfoEntity>

  /**
   * This converter is shared by the insert binder and the read path. The JSON written for
   * list_border and borders must therefore be the format that toListBorder and toBorders parse
   * back.
   */
  val __typeConverter: CountryTypeConverter = CountryTypeConverter()

  init {
    this.__db = __db
    this.__insertionAdapterOfCountryInfoEntity = object :
        EntityInsertionAdapter<CountryInfoEntity>(__db) {
      // nullif(?, 0) binds NULL in place of an id of 0, so the database supplies the key for
      // entities whose id is still 0; an id of 7 is inserted as 7. INSERT OR ABORT makes a
      // conflicting id fail with a constraint error instead of replacing the existing row.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `CountryInfo` (`id`,`country_name`,`img_flag`,`abbreviation`,`calling_code`,`population`,`capital`,`demonym`,`currencyName`,`currencySymbol`,`region`,`timezone`,`list_border`,`borders`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers 1 to 14 follow the column order in createQuery. Adding or reordering a
      // column means changing both the SQL and these indices together. Each nullable string is
      // bound as SQL NULL or as text.
      protected override fun bind(statement: SupportSQLiteStatement, entity: CountryInfoEntity) {
        // The id is always bound as a number; the value 0 turns into NULL inside the SQL, not
        // here.
        statement.bindLong(1, entity.id.toLong())
        if (entity.countryName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.countryName)
        }
        if (entity.imgFlag == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.imgFlag)
        }
        if (entity.abbreviation == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.abbreviation)
        }
        if (entity.callingCode == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.callingCode)
        }
        if (entity.population == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.population)
        }
        if (entity.capital == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.capital)
        }
        if (entity.demonym == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.demonym)
        }
        if (entity.currencyName == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.currencyName)
        }
        if (entity.currencySymbol == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.currencySymbol)
        }
        if (entity.region == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.region)
        }
        if (entity.timezone == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.timezone)
        }
        // The border-country list is stored as a JSON string; a null result from the converter is
        // written as SQL NULL.
        val _tmp: String? =
            __typeConverter.convertListBorderToJSON(entity.listBorder)
        if (_tmp == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmp)
        }
        // The borders list is converted the same way, and a null conversion is stored as NULL in
        // column 14.
        val _tmp_1: String? =
            __typeConverter.convertArrayBordersToJSON(entity.borders)
        if (_tmp_1 == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmp_1)
        }
      }
    }
    // The delete and update adapters are created but not kept.
    object :
        EntityDeletionOrUpdateAdapter<CountryInfoEntity>(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM `CountryInfo` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CountryInfoEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    object :
        EntityDeletionOrUpdateAdapter<CountryInfoEntity>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `CountryInfo` SET `id` = ?,`country_name` = ?,`img_flag` = ?,`abbreviation` = ?,`calling_code` = ?,`population` = ?,`capital` = ?,`demonym` = ?,`currencyName` = ?,`currencySymbol` = ?,`region` = ?,`timezone` = ?,`list_border` = ?,`borders` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CountryInfoEntity) {
        statement.bindLong(1, entity.id.toLong())
        if (entity.countryName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.countryName)
        }
        if (entity.imgFlag == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.imgFlag)
        }
        if (entity.abbreviation == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.abbreviation)
        }
        if (entity.callingCode == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.callingCode)
        }
        if (entity.population == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.population)
        }
        if (entity.capital == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.capital)
        }
        if (entity.demonym == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.demonym)
        }
        if (entity.currencyName == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.currencyName)
        }
        if (entity.currencySymbol == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.currencySymbol)
        }
        if (entity.region == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.region)
        }
        if (entity.timezone == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.timezone)
        }
        val _tmp: String? =
            __typeConverter.convertListBorderToJSON(entity.listBorder)
        if (_tmp == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmp)
        }
        val _tmp_1: String? =
            __typeConverter.convertArrayBordersToJSON(entity.borders)
        if (_tmp_1 == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmp_1)
        }
        statement.bindLong(15, entity.id.toLong())
      }
    }
  }


  /**
   * Reads every row of CountryInfo with no ORDER BY, so the list follows whatever row order SQLite
   * returns. An empty table yields an empty ArrayList.
   */
  override fun getAllCountries(): ArrayList<CountryInfoEntity> {
    val _sql: String = "SELECT * FROM CountryInfo"
    // The query has no placeholders, hence 0 arguments. The statement comes from Room's pool and
    // is handed back in the finally block.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Throws if the caller is inside a suspending transaction, because this blocking read would
    // run outside it.
    __db.assertNotSuspendingTransaction()
    // Runs the query on __db with no cancellation signal; the cursor must be closed by this
    // method.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws here
      // instead of yielding -1 and reading the wrong data later.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfCountryName: Int = getColumnIndexOrThrow(_cursor, "country_name")
      val _cursorIndexOfImgFlag: Int = getColumnIndexOrThrow(_cursor, "img_flag")
      val _cursorIndexOfAbbreviation: Int = getColumnIndexOrThrow(_cursor, "abbreviation")
      val _cursorIndexOfCallingCode: Int = getColumnIndexOrThrow(_cursor, "calling_code")
      val _cursorIndexOfPopulation: Int = getColumnIndexOrThrow(_cursor, "population")
      val _cursorIndexOfCapital: Int = getColumnIndexOrThrow(_cursor, "capital")
      val _cursorIndexOfDemonym: Int = getColumnIndexOrThrow(_cursor, "demonym")
      val _cursorIndexOfCurrencyName: Int = getColumnIndexOrThrow(_cursor, "currencyName")
      val _cursorIndexOfCurrencySymbol: Int = getColumnIndexOrThrow(_cursor, "currencySymbol")
      val _cursorIndexOfRegion: Int = getColumnIndexOrThrow(_cursor, "region")
      val _cursorIndexOfTimezone: Int = getColumnIndexOrThrow(_cursor, "timezone")
      val _cursorIndexOfListBorder: Int = getColumnIndexOrThrow(_cursor, "list_border")
      val _cursorIndexOfBorders: Int = getColumnIndexOrThrow(_cursor, "borders")
      // The capacity is preset to the cursor's row count, so the list does not grow while rows are
      // added.
      val _result: ArrayList<CountryInfoEntity> = ArrayList<CountryInfoEntity>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: CountryInfoEntity
        val _tmpId: Int
        // The id is read as a plain int with no null check, matching the non-null Int field it
        // fills.
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        // Each text column is tested with isNull before getString, so a SQL NULL becomes a Kotlin
        // null and the same pattern repeats for every nullable string below.
        val _tmpCountryName: String?
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName)
        }
        val _tmpImgFlag: String?
        if (_cursor.isNull(_cursorIndexOfImgFlag)) {
          _tmpImgFlag = null
        } else {
          _tmpImgFlag = _cursor.getString(_cursorIndexOfImgFlag)
        }
        val _tmpAbbreviation: String?
        if (_cursor.isNull(_cursorIndexOfAbbreviation)) {
          _tmpAbbreviation = null
        } else {
          _tmpAbbreviation = _cursor.getString(_cursorIndexOfAbbreviation)
        }
        val _tmpCallingCode: String?
        if (_cursor.isNull(_cursorIndexOfCallingCode)) {
          _tmpCallingCode = null
        } else {
          _tmpCallingCode = _cursor.getString(_cursorIndexOfCallingCode)
        }
        val _tmpPopulation: String?
        if (_cursor.isNull(_cursorIndexOfPopulation)) {
          _tmpPopulation = null
        } else {
          _tmpPopulation = _cursor.getString(_cursorIndexOfPopulation)
        }
        val _tmpCapital: String?
        if (_cursor.isNull(_cursorIndexOfCapital)) {
          _tmpCapital = null
        } else {
          _tmpCapital = _cursor.getString(_cursorIndexOfCapital)
        }
        val _tmpDemonym: String?
        if (_cursor.isNull(_cursorIndexOfDemonym)) {
          _tmpDemonym = null
        } else {
          _tmpDemonym = _cursor.getString(_cursorIndexOfDemonym)
        }
        val _tmpCurrencyName: String?
        if (_cursor.isNull(_cursorIndexOfCurrencyName)) {
          _tmpCurrencyName = null
        } else {
          _tmpCurrencyName = _cursor.getString(_cursorIndexOfCurrencyName)
        }
        val _tmpCurrencySymbol: String?
        if (_cursor.isNull(_cursorIndexOfCurrencySymbol)) {
          _tmpCurrencySymbol = null
        } else {
          _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol)
        }
        val _tmpRegion: String?
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion)
        }
        val _tmpTimezone: String?
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _tmpTimezone = null
        } else {
          _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone)
        }
        // list_border holds the JSON written by convertListBorderToJSON on insert, and it is
        // parsed back into the list of border models.
        val _tmpListBorder: ArrayList<BorderCountryModel>
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfListBorder)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfListBorder)
        }
        _tmpListBorder = __typeConverter.toListBorder(_tmp!!)!!
        val _tmpBorders: List<String>?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfBorders)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBorders)
        }
        // borders may be NULL (REST Countries sends none unless asked): it stays null.
        _tmpBorders = __typeConverter.toBorders(_tmp_1)
        // Arguments are positional and must follow the CountryInfoEntity constructor order: id,
        // the eleven text fields, then the two converted lists.
        _item = CountryInfoEntity(
            _tmpId, _tmpCountryName, _tmpImgFlag, _tmpAbbreviation , _tmpCallingCode,
            _tmpPopulation, _tmpCapital, _tmpDemonym, _tmpCurrencyName,
            _tmpCurrencySymbol, _tmpRegion, _tmpTimezone, _tmpListBorder, _tmpBorders)
        _result.add(_item)
      }
      // The list is returned only after every row is read; the finally block still runs
      // afterwards.
      return _result
    } finally {
      // The cursor is closed and the pooled statement released on both a normal return and an
      // exception thrown mid-loop.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * A synchronous single-row insert through the stored adapter. An id that conflicts with an
   * existing row aborts the statement with a constraint error, while an id of 0 gets a key from
   * the database.
   */
  override fun insert(entity: CountryInfoEntity) {
    __db.assertNotSuspendingTransaction()
    __insertionAdapterOfCountryInfoEntity.insert(entity)
  }
}
