/*
 * Robolectric tests of the world clock screens. AddWorldClockActivity loads zones from a local
 * StandInServer, filters them by the search text and saves the tapped one through the DAO.
 * ListWorkClockActivity shows the device zone first, then each stored clock in its own zone. Each
 * test starts with a fresh database, a running server, an online state and Europe/Paris as the
 * default zone, and tearDown stops the server, restores the zone and stops Koin. The add tests
 * read plain toasts, while the list tests read a custom toast view and the delete dialog.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.worldClock

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.inputmethod.MultiplexListener
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.database.UserDatabase
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.WorldClockEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.NavTestSupport
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.ToolsTestSupport
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.worldClock.adapter.ListWorldClockAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** World clock: add a clock from the TimeZoneDB stand-in, the list with local time and date, delete. */
@RunWith(RobolectricTestRunner::class)
class WorldClockTest {
    private lateinit var server: StandInServer
    /**
     * This is a getter, so each use asks UserDatabase.getInstance again. A stored value would be
     * taken at construction, before setUp has run freshDatabase.
     */
    private val dao get() = UserDatabase.getInstance(NavTestSupport.app).worldClockDao()
    /**
     * Read at construction, before setUp replaces the default, so tearDown can restore the
     * device's own zone.
     */
    private val deviceZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        ToolsTestSupport.freshDatabase()
        server = ToolsTestSupport.startServer()
        ToolsTestSupport.online()
        // With Paris as the default, the device row is named France, as the list tests expect.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"))
    }

    @After
    fun tearDown() {
        server.stop()
        TimeZone.setDefault(deviceZone)
        stopKoin()
    }

    private fun openAdd(): AddWorldClockActivity {
        val activity = Robolectric.buildActivity(AddWorldClockActivity::class.java).setup().get()
        ToolsTestSupport.waitUntil { activity.binding.rcvWorldClock.adapter != null }
        return activity
    }

    private fun addRows(activity: AddWorldClockActivity) = ToolsTestSupport.rowTexts(activity.binding.rcvWorldClock, R.id.tvCountryName)

    private fun tapCountry(activity: AddWorldClockActivity, name: String) {
        activity.binding.edtSearch.setText(name)
        // Waits until the filtered list is exactly this one name, so that position 0 is the wanted
        // country when it is clicked.
        ToolsTestSupport.waitUntil { addRows(activity) == listOf(name) }
        activity.binding.rcvWorldClock.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    @Test
    fun addListsOneEntryPerCountryAndStoresTheTappedZone() {
        val activity = openAdd()
        val rows = addRows(activity)
        assertEquals(rows.distinct(), rows)
        assertEquals(15, rows.size)
        tapCountry(activity, "Japan")
        val saved = dao.getWorldClockList().single()
        assertEquals("Asia/Tokyo", saved.zoneName)
        assertEquals("Japan", saved.countryName)
        assertEquals("JP", saved.countryCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun searchChangesTheShownListOnlyOnTheMainThread() {
        val adapter = openAdd().binding.rcvWorldClock.adapter!!
        ToolsTestSupport.filterOffTheMainThread(adapter, "Japan")
        // The count is still the full 15 after filtering for one name, so a filter result
        // delivered off the main thread leaves the shown list unchanged.
        assertEquals(15, adapter.itemCount)
    }

    @Test
    fun anErrorStatusFromTheServerShowsTheErrorToast() {
        // Any path the stand-in does not serve answers 404.
        System.setProperty("timezonedb.base_url", server.baseUrl() + "missing/")
        Robolectric.buildActivity(AddWorldClockActivity::class.java).setup()
        ToolsTestSupport.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("False", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun addingAStoredZoneAgainSaysItExists() {
        tapCountry(openAdd(), "Japan")
        tapCountry(openAdd(), "Japan")
        assertEquals("World clock already exists", ShadowToast.getTextOfLatestToast())
        assertEquals(1, dao.getWorldClockList().size)
    }

    @Test
    fun serverErrorShowsTheErrorToast() {
        server.stop()
        Robolectric.buildActivity(AddWorldClockActivity::class.java).setup()
        ToolsTestSupport.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("False", ShadowToast.getTextOfLatestToast())
    }

    private fun openList(): ListWorkClockActivity {
        val activity = Robolectric.buildActivity(ListWorkClockActivity::class.java).setup().get()
        ToolsTestSupport.waitUntil { activity.adapter.currentZone != null }
        return activity
    }

    @Test
    fun listShowsTheDeviceZoneFirstThenEachClockInItsZone() {
        // Flag and timeZone are left empty, and the row's time and date still follow the zoneName
        // Asia/Tokyo.
        dao.insert(WorldClockEntity(zoneName = "Asia/Tokyo", status = 1, imgFlag = "", timeZone = "", countryName = "Japan", countryCode = "JP"))
        val activity = openList()
        val rv = activity.binding.rcvWorldClock
        assertEquals(listOf("France", "Japan"), ToolsTestSupport.rowTexts(rv, R.id.txtNameWorldClock))
        // The device row at position 0 hides its delete icon, so the device zone offers no delete.
        assertEquals(View.INVISIBLE, rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivDelete)!!.visibility)
        val tokyo = TimeZone.getTimeZone("Asia/Tokyo")
        // Expected strings are built the same way, in Tokyo's zone. The time is 12-hour with a US
        // AM/PM marker, so 14:05 there gives "02:05 PM". The date is month, day and year separated
        // by commas, in the default locale.
        val expectedTime = SimpleDateFormat("hh:mm a", Locale.US).apply { timeZone = tokyo }.format(Date())
        val expectedDate = SimpleDateFormat("MM, dd, yyyy").apply { timeZone = tokyo }.format(Date())
        assertEquals(expectedTime, ToolsTestSupport.rowTexts(rv, R.id.tvTime)[1])
        assertEquals(expectedDate, ToolsTestSupport.rowTexts(rv, R.id.timeDifference)[1])
    }

    @Test
    fun twelveHourFormShowsMidnightAsTwelveAm() {
        // A fixed-offset zone where it is now between 00:00 and 00:59.
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // Shifts UTC to local midnight. For example, utcHour 3 gives offset -3 and local hour 0,
        // and utcHour 20 gives +4 and hour 24, which is 0. The offset stays in -12..+11, all valid
        // GMT offsets.
        val offset = if (utcHour <= 12) -utcHour else 24 - utcHour
        // %+03d always writes a sign and two digits, so -3 becomes "GMT-03:00" and 0 becomes
        // "GMT+00:00", a form TimeZone.getTimeZone parses.
        val zone = String.format(Locale.US, "GMT%+03d:00", offset)
        val adapter = ListWorldClockAdapter(NavTestSupport.app)
        adapter.setData(listOf(WorldClockEntity(id = 5, zoneName = zone, status = 1, imgFlag = "", timeZone = "", countryName = "Z", countryCode = "")))
        val holder = adapter.onCreateViewHolder(FrameLayout(NavTestSupport.app), 0)
        adapter.onBindViewHolder(holder, 0)
        val minute = Calendar.getInstance(TimeZone.getTimeZone(zone)).get(Calendar.MINUTE)
        // A whole-hour offset keeps the UTC minute, so minute 7 must read "12:07 AM", not "00:07
        // AM".
        assertEquals(String.format(Locale.US, "12:%02d AM", minute), holder.itemView.findViewById<TextView>(R.id.tvTime)!!.text.toString())
    }

    private fun deleteSecondRow(activity: ListWorkClockActivity) {
        val rv = activity.binding.rcvWorldClock
        ToolsTestSupport.rowTexts(rv, R.id.txtNameWorldClock)
        // Position 1 is the stored clock; position 0 is the device row, whose delete icon is
        // hidden.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivDelete)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtDelete)!!.performClick()
    }

    /**
     * List-screen toasts use a custom view, so the text is read from its toast_text view rather
     * than with getTextOfLatestToast as on the add screen.
     */
    private fun toastText() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text)!!.text.toString()

    @Test
    fun deleteRemovesTheClockWithTheSuccessToast() {
        dao.insert(WorldClockEntity(zoneName = "Asia/Tokyo", status = 1, imgFlag = "", timeZone = "", countryName = "Japan", countryCode = "JP"))
        val activity = openList()
        deleteSecondRow(activity)
        assertTrue(dao.getWorldClockList().isEmpty())
        assertEquals(activity.getString(R.string.custom_toast_create_zone_Delete_success), toastText())
        assertEquals(listOf("France"), ToolsTestSupport.rowTexts(activity.binding.rcvWorldClock, R.id.txtNameWorldClock))
    }

    @Test
    fun offlineDeleteKeepsTheClock() {
        dao.insert(WorldClockEntity(zoneName = "Asia/Tokyo", status = 1, imgFlag = "", timeZone = "", countryName = "Japan", countryCode = "JP"))
        val activity = openList()
        // The device goes offline only after the list has loaded, so the delete itself meets no
        // network and the stored clock must stay.
        ToolsTestSupport.offline()
        deleteSecondRow(activity)
        assertEquals(1, dao.getWorldClockList().size)
        assertEquals(activity.getString(R.string.custom_toast_create_zone_No_internet), toastText())
    }

    @Test
    fun nativeAdContainerHidesWhileTheKeyboardIsOpen() {
        val activity = openList()
        activity.binding.rlNative.visibility = View.VISIBLE
        MultiplexListener(activity, 22).onVisibilityChanged(true)
        assertEquals(View.GONE, activity.binding.rlNative.visibility)
    }
}
