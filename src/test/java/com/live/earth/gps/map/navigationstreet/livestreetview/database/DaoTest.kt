/*
 * Robolectric tests that write rows through each DAO and read them back. Five tests use the
 * UserDatabase singleton, which is reset before each test and closed after it. The drive test
 * builds its own in-memory AppDatabase and checks both the stored path rows and an observed
 * distance total.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database

import android.os.Looper
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.CountryInfoEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.FavouriteLocationEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.ISDCodesEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.ParkingLocationEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.WorldClockEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive.Drive
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive.drivepath.DrivePathItem
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.location.LocationPoint
import com.live.earth.gps.map.navigationstreet.livestreetview.repository.DriveRepository
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.BorderCountryModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The plain Application class keeps the app's own Application out of these database-only tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DaoTest {
    @org.junit.After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()

    private lateinit var db: UserDatabase

    @Before
    fun open() {
        // Clearing the singleton makes getInstance build a new database. Otherwise the instance
        // closed by the previous test's close() would be handed back.
        UserDatabase.INSTANCE = null
        db = UserDatabase.getInstance(RuntimeEnvironment.getApplication())
    }

    @After
    fun close() = db.close()

    @Test
    fun parkingInsertUpdateDelete() {
        val dao = db.parkingLocationDao()
        dao.insertParkingLocation(ParkingLocationEntity(zoneName = "Car", latitude = 1.5, longitude = null, address = "A"))
        val saved = dao.getAllParkingLocations().single()
        // The id is 1 because this is the first row in a fresh table. The two trailing fields were
        // not passed and read back as 0.
        assertEquals(ParkingLocationEntity(1, "Car", 1.5, null, "A", 0, 0), saved)
        dao.updateParkingLocation(saved.copy(zoneName = "Bike"))
        assertEquals("Bike", dao.getAllParkingLocations().single().zoneName)
        // The copy taken before the rename is still deleted, so the delete does not depend on
        // zoneName matching the stored row.
        dao.delete(saved)
        assertEquals(0, dao.getAllParkingLocations().size)
    }

    @Test
    fun favouriteInsertUpdateDelete() {
        val dao = db.favouriteLocationDao()
        dao.insert(FavouriteLocationEntity(0, "Home", 2.0, 3.0, "B", 0, 0))
        val saved = dao.getAll().single()
        dao.update(saved.copy(address = "C"))
        assertEquals("C", dao.getAll().single().address)
        dao.delete(saved)
        assertEquals(0, dao.getAll().size)
    }

    @Test
    fun worldClockInsertFindDelete() {
        val dao = db.worldClockDao()
        dao.insert(WorldClockEntity(zoneName = "Europe/Paris", status = 1, imgFlag = "", timeZone = "", countryName = "France", countryCode = "FR"))
        assertEquals("FR", dao.getByZoneName("Europe/Paris")!!.countryCode)
        // A zone that was never inserted reads back as null rather than throwing.
        assertNull(dao.getByZoneName("Asia/Tokyo"))
        dao.delete(dao.getWorldClockList().single())
        assertEquals(0, dao.getWorldClockList().size)
    }

    @Test
    fun isdCodesInsertFirstDeleteAll() {
        val dao = db.isdCodesDao()
        dao.insert(ISDCodesEntity(countryName = "France", imgFlag = "f.png", codeIsd = "+33"))
        dao.insert(ISDCodesEntity(countryName = "Japan", imgFlag = "j.png", codeIsd = "+81"))
        // getAll returns the rows in insertion order here, and getFirstItem agrees with that order
        // by returning France.
        assertEquals(listOf("+33", "+81"), dao.getAll().map { it.codeIsd })
        assertEquals("France", dao.getFirstItem()!!.countryName)
        dao.deleteAll()
        // On an empty table getFirstItem gives null.
        assertNull(dao.getFirstItem())
    }

    @Test
    fun countryInfoInsertAndRead() {
        val dao = db.countryInfoDao()
        val border = BorderCountryModel(1, "ESP", "e.png", "Spain")
        dao.insert(CountryInfoEntity(0, "France", capital = "Paris", listBorder = arrayListOf(border), borders = listOf("ESP")))
        dao.insert(CountryInfoEntity(0, "Iceland", listBorder = arrayListOf()))
        val all = dao.getAllCountries()
        // Whole-entity equality checks that listBorder and borders survive the round trip through
        // their stored columns.
        assertEquals(CountryInfoEntity(1, "France", capital = "Paris", listBorder = arrayListOf(border), borders = listOf("ESP")), all[0])
        // Iceland passed no borders, so that column reads back null, while its listBorder was
        // given as an empty list.
        assertNull(all[1].borders)
    }

    @Test
    fun driveSavedWithPathAndTotalDistanceObserved() {
        // Drives live in AppDatabase, a separate in-memory database, not the UserDatabase opened
        // in open().
        val appDb = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
        val start = LocationPoint(48.8584, 2.2945)
        val end = LocationPoint(48.8606, 2.3376)
        val drive = Drive(startLocation = start, endLocation = end, distance = 3162, startTime = 1000, endTime = 5000,
            pauseTime = 0, topSpeed = 12.5, locationPath = listOf(start, end))
        val path = listOf(DrivePathItem(start, 10f, 1000, 4000, 3162, end), DrivePathItem(end, 0f, 5000, 0, 0, null))
        val id = runBlocking { DriveRepository(appDb).addDrive(drive, path) }
        // addDrive returns the new drive's row id, which is 1 in an empty database; the raw query
        // below filters on drive_id = 1 for that reason.
        assertEquals(1L, id)
        appDb.openHelper.readableDatabase.query("SELECT COUNT(*), MAX(sequence) FROM DRIVE_PATH_ITEM WHERE drive_id = 1").use {
            it.moveToFirst()
            assertEquals(2, it.getInt(0))
            // A count of 2 with a maximum sequence of 1 matches the two path items numbered 0 and
            // 1.
            assertEquals(1, it.getInt(1))
        }
        val total = appDb.driveDao().observeTotalDistance()
        total.observeForever {}
        // The LiveData is computed off the main thread. observeForever makes it active, and the
        // loop waits up to 100 × 20 ms = 2 s, idling the main looper so the value posted back can
        // be delivered.
        repeat(100) { if (total.value == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        // With a single drive stored, the total equals that drive's distance, 3162.
        assertEquals(3162, total.value)
        appDb.close()
    }
}
