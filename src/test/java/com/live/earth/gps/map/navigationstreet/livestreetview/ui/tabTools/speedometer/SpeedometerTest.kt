/*
 * Exercises the speedometer screen against the real DriveBackGroundService. setUp clears the
 * AppDatabase singleton, sets a stored fix, creates the service and registers its binder so the
 * screen's bind reaches it, and then builds the activity. Tests tap start, pause and stop and feed
 * GPS fixes through the LocationManager shadow with the fix helper. They read the gauge, the text
 * views and the view model taken from the activity's lazy delegate. Saved drives are checked by
 * counting rows through the Koin-provided AppDatabase, and the service's reply to stop is checked
 * through its log tag.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.speedometer

import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import java.time.Duration
import com.live.earth.gps.map.navigationstreet.livestreetview.components.DriveBackGroundService
import com.live.earth.gps.map.navigationstreet.livestreetview.database.AppDatabase
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.NavTestSupport
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.ToolsTestSupport
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.home.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLog

/** The speedometer screen bound to the real drive service, GPS fixes from the host's LocationManager. */
@RunWith(RobolectricTestRunner::class)
class SpeedometerTest {
    /**
     * The controller is kept so tests can unbind the service and read its foreground notification.
     */
    private lateinit var service: ServiceController<DriveBackGroundService>
    private lateinit var screen: SpeedometerActivity
    /** Fixes are timed from the first one sent, after the drive's start (earlier fixes are ignored). */
    private val start by lazy { System.currentTimeMillis() + 1_000 }

    @Before
    fun openScreen() {
        // Sets the private INSTANCE field to null by reflection, so this test opens a new database
        // instead of reusing one from an earlier test.
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        NavTestSupport.fixAt(48.0, 2.0)
        service = Robolectric.buildService(DriveBackGroundService::class.java).create()
        // The binder is taken straight from the service and registered for its component, so when
        // the screen binds it receives this same service.
        val binder = service.get().onBind(Intent())
        shadowOf(NavTestSupport.app).setComponentNameAndServiceForBindService(ComponentName(NavTestSupport.app, DriveBackGroundService::class.java), binder)
        screen = Robolectric.buildActivity(SpeedometerActivity::class.java).setup().get()
        NavTestSupport.idle()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** A fix [metresNorth] north of the start, [seconds] after the drive's start, 5 m accurate unless told. */
    private fun fix(metresNorth: Double, seconds: Int, accuracy: Float = 5f) {
        val lm = NavTestSupport.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // Converts metres to degrees of latitude at 111,195 m per degree, so 40 m north is
            // about 0.00036°. Time is counted from start, after the drive began, so the fix is not
            // ignored.
            latitude = 48.0 + metresNorth / 111_195.0; longitude = 2.0; time = start + seconds * 1000L; this.accuracy = accuracy
            // The realtime clock also moves forward with seconds, so each fix is later than the
            // one before on both clocks.
            elapsedRealtimeNanos = (seconds + 1) * 1_000_000_000L
        })
        NavTestSupport.idle()
    }

    private fun count(table: String): Int {
        val db = GlobalContext.get().get<AppDatabase>().openHelper.readableDatabase
        // Counts rows with a raw SQL query, and use closes the cursor once the single count has
        // been read.
        return db.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }
    }

    private val viewModel
        get() = (SpeedometerActivity::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
            .get(screen) as Lazy<*>).value as SpeedometerViewModel

    @Test
    fun unitLabelsNameTheSpeedAndTheDistanceUnit() {
        // The default units are kilometres.
        assertEquals("KM/H", viewModel.speedUnit.value)
        assertEquals("KM", viewModel.distanceUnit.value)
    }

    @Test
    fun aClearedViewModelStopsItsTimer() {
        val koin = GlobalContext.get()
        val store = ViewModelStore()
        val vm = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SpeedometerViewModel(koin.get(), koin.get(), koin.get()) as T
        }).get(SpeedometerViewModel::class.java)
        var ticks = 0
        vm.timerText.observeForever { ticks++ }
        // Two seconds of main-looper time must produce at least one timer update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(ticks > 0)
        store.clear()
        val atClear = ticks
        // Three more seconds after the clear add no updates, so clearing must stop the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(atClear, ticks)
    }

    @Test
    fun startThenFixesUpdateTheGaugeAndTexts() {
        assertEquals(View.VISIBLE, screen.binding.btnStartTrip.visibility)
        // Tapping start hides the start button.
        screen.binding.btnStartTrip.performClick()
        NavTestSupport.idle()
        assertEquals(View.GONE, screen.binding.btnStartTrip.visibility)
        fix(0.0, 0)
        fix(40.0, 2)
        // 40 m in 2 s is 20 m/s, which is 72 km/h. That speed shows on the gauge, within 1, and as
        // the max speed text.
        assertEquals(72f, screen.binding.speedViewAnalog.speed, 1f)
        assertEquals("72 km/h", screen.binding.tvMaxSpeed.text.toString())
        fix(140.0, 4)
        // 140 m in total is 0.14 km, shown with one decimal as "0.1 km".
        assertEquals("0.1 km", screen.binding.tvDistance.text.toString())
    }

    @Test
    fun fixesWorseThanTwentyMetresAreIgnored() {
        screen.binding.btnStartTrip.performClick()
        NavTestSupport.idle()
        fix(0.0, 0)
        // An accuracy of 50 m is worse than the 20 m limit, so this fix is dropped and the gauge
        // stays at 0.
        fix(40.0, 2, accuracy = 50f)
        assertEquals(0f, screen.binding.speedViewAnalog.speed, 0.01f)
    }

    @Test
    fun pauseKeepsTheDriveAndResumeGoesOn() {
        screen.binding.btnStartTrip.performClick()
        NavTestSupport.idle()
        fix(0.0, 0)
        fix(40.0, 2)
        screen.binding.btnPauseTrip.performClick()
        NavTestSupport.idle()
        // While paused, the pause button reads Start and the stop button shows.
        assertEquals("Start", screen.binding.tvPauseTrip.text.toString())
        assertEquals(View.VISIBLE, screen.binding.btnStopTrip.visibility)
        fix(1000.0, 4)
        // If counted, the 960 m jump in 2 s would be 480 m/s, or 1728 km/h. The max speed stays at
        // 72 km/h, so the paused fix is not counted.
        assertEquals("72 km/h", screen.binding.tvMaxSpeed.text.toString())
        Thread.sleep(600) // the button takes one tap per 500 ms
        screen.binding.btnPauseTrip.performClick()
        NavTestSupport.idle()
        assertEquals("Pause", screen.binding.tvPauseTrip.text.toString())
        // Ground covered while paused is not counted: the drive goes on from the fix after resuming.
        fix(1040.0, 6)
        assertEquals("72 km/h", screen.binding.tvMaxSpeed.text.toString())
    }

    @Test
    fun stopSavesTheDriveAndItsPath() {
        // Before any drive the total reads "0.0 km". The wait lets that first value load.
        ToolsTestSupport.waitUntil { viewModel.distanceText.value != null }
        assertEquals("0.0 km", viewModel.distanceText.value)
        screen.binding.btnStartTrip.performClick()
        NavTestSupport.idle()
        fix(0.0, 0)
        fix(40.0, 2)
        // Three fixes 40 m apart cover 80 m, enough to be saved.
        fix(80.0, 4)
        screen.binding.btnStopTrip.performClick()
        // The reply comes once the drive and its path are written, with the new drive's id.
        ToolsTestSupport.waitUntil { ShadowLog.getLogsForTag("DEVTAG_RACE_ID").isNotEmpty() }
        // The first drive saved in the fresh database gets id 1.
        assertEquals("openDriveReport: 1", ShadowLog.getLogsForTag("DEVTAG_RACE_ID").single().msg)
        assertEquals(1, count("DRIVE"))
        // Only a lower bound on the path points is checked.
        assertTrue(count("DRIVE_PATH_ITEM") >= 2)
        // After stopping, the start button shows again.
        assertEquals(View.VISIBLE, screen.binding.btnStartTrip.visibility)
        // The total of the saved drives follows.
        ToolsTestSupport.waitUntil { viewModel.distanceText.value == "0.1 km" }
        assertEquals("0.1 km", viewModel.distanceText.value)
    }

    @Test
    fun aDriveWithoutFixesIsNotSaved() {
        screen.binding.btnStartTrip.performClick()
        NavTestSupport.idle()
        screen.binding.btnStopTrip.performClick()
        // With no fixes there is no reply to wait for in the log, so a fixed sleep followed by an
        // idle lets any save finish before the count.
        Thread.sleep(500)
        NavTestSupport.idle()
        assertEquals(0, count("DRIVE"))
    }

    /** The service drops drives under 5 m (DriveService.addCurrentDriveAsDrive) and replies RACE_ID_KEY -1. */
    @Test
    fun aDriveUnderFiveMetresIsNotSavedAndTheReplySaysSo() {
        screen.binding.btnStartTrip.performClick()
        NavTestSupport.idle()
        fix(0.0, 0)
        // 3 m in total is under the 5 m minimum.
        fix(3.0, 2)
        screen.binding.btnStopTrip.performClick()
        ToolsTestSupport.waitUntil { ShadowLog.getLogsForTag("DEVTAG_RACE_ID").isNotEmpty() }
        // The reply carries -1 instead of a drive id.
        assertEquals("openDriveReport: -1", ShadowLog.getLogsForTag("DEVTAG_RACE_ID").single().msg)
        assertEquals(0, count("DRIVE"))
    }

    @Test
    fun runningUnboundShowsTheForegroundNotificationOpeningHome() {
        screen.binding.btnStartTrip.performClick()
        NavTestSupport.idle()
        // Unbinding while a drive runs must leave the service in the foreground with a
        // notification.
        service.get().onUnbind(Intent())
        val notification: Notification = shadowOf(service.get()).lastForegroundNotification
        assertEquals("Speedometer Running", notification.extras.getString(Notification.EXTRA_TITLE))
        // The notification's content intent opens MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }
}
