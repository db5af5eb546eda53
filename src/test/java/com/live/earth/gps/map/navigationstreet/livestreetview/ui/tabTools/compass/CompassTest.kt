/*
 * Tests the compass. The Compass class turns accelerometer and magnetometer readings into an
 * azimuth LiveData, and CompassActivity shows it as text and as an image rotation. The activity
 * also shows the current address and handles back. Sensors exist only when a test adds them to the
 * SensorManager shadow. The send helper then feeds one gravity reading and one field reading and
 * idles the main looper so observers run. CompassGeocoder replaces Geocoder for the whole class,
 * and back handling is checked through isFinishing and the press count kept by SharePrefUtils.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.compass

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.NavTestSupport
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.ToolsTestSupport
import com.live.earth.gps.map.navigationstreet.livestreetview.util.BackToHomeDialog
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Compass
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.SharePrefUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** Geocoder answer for the compass screen (API 33+ listener form). */
@Implements(Geocoder::class)
class CompassGeocoder {
    /**
     * Replaces the listener form of getFromLocation. Whatever the coordinates, it answers at once
     * with one US address whose first line is the fixed street.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) {
        listener.onGeocode(mutableListOf(Address(Locale.US).apply { setAddressLine(0, "10 Downing Street, London") }))
    }
}

/** Compass: heading from the sensors, the current address, back. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CompassGeocoder::class])
class CompassTest {
    /**
     * This comes from the application, and it is the same service whose shadow holds the added
     * sensors and the registered listeners.
     */
    private val sensorManager get() = NavTestSupport.app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Lazy, so adding sensors and sending events refer to the same Sensor objects.
     */
    private val accelerometer by lazy { ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER) }
    private val magnetometer by lazy { ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD) }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun addSensors() {
        shadowOf(sensorManager).addSensor(accelerometer)
        shadowOf(sensorManager).addSensor(magnetometer)
    }

    /** Device flat (gravity along z); the magnetic field's horizontal part along (x, y) of the device. */
    private fun send(fieldX: Float, fieldY: Float) {
        // The accelerometer reading goes first on every call, then the field reading. Idling
        // afterwards lets the posted azimuth reach the screen's observers.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 9.81f)).build())
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, floatArrayOf(fieldX, fieldY, -40f)).build())
        NavTestSupport.idle()
    }

    @Test
    fun azimuthForKnownVectors() {
        addSensors()
        val compass = Compass(NavTestSupport.app)
        compass.start()
        // A field along +y reads 0° (north), +x reads 270°, -y reads 180° and -x reads 90°. Each
        // is checked to within half a degree.
        val expected = mapOf((0f to 30f) to 0, (30f to 0f) to 270, (0f to -30f) to 180, (-30f to 0f) to 90)
        for ((field, degrees) in expected) {
            send(field.first, field.second)
            assertEquals(degrees.toFloat(), compass.azimuth.value!!, 0.5f)
        }
        // Stopping must unregister the compass's listeners, leaving the shadow's listener list
        // empty.
        compass.stop()
        assertTrue(shadowOf(sensorManager).listeners.isEmpty())
    }

    @Test
    fun headingShowsDegreesAndDirectionAndTurnsTheImage() {
        addSensors()
        val activity = Robolectric.buildActivity(CompassActivity::class.java).setup().get()
        // With both sensors present, the no-sensor view stays hidden.
        assertEquals(View.GONE, activity.binding.viewNoSensor.visibility)
        send(0f, 30f)
        // The text is the degrees followed by a direction letter: 0 gives "0° N" and 270 gives
        // "270° W".
        assertEquals("0° N", activity.binding.textViewBigNumber.text.toString())
        send(30f, 0f)
        assertEquals("270° W", activity.binding.textViewBigNumber.text.toString())
        // The dial turns by minus the azimuth, so 270° gives a rotation of -270.
        assertEquals(-270f, activity.binding.imageCompassNew.rotation, 0.5f)
    }

    @Test
    fun withoutSensorsTheNoSensorViewShows() {
        val activity = Robolectric.buildActivity(CompassActivity::class.java).setup().get()
        // This test adds no sensors, so the screen shows the no-sensor view.
        assertEquals(View.VISIBLE, activity.binding.viewNoSensor.visibility)
    }

    @Test
    fun addressOfTheCurrentFixIsShown() {
        // The shadowed Geocoder ignores the coordinates, so the shown text is always its fixed
        // address line.
        NavTestSupport.fixAt(51.5034, -0.1276)
        val activity = Robolectric.buildActivity(CompassActivity::class.java).setup().get()
        // The screen asks for a fresh fix when the host has none stored (through its own LocationManager).
        shadowOf(activity.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 51.5034; longitude = -0.1276; time = System.currentTimeMillis()
        })
        // The address comes back through a listener, so the test waits until the text is filled.
        ToolsTestSupport.waitUntil { activity.binding.textViewLocation.text.isNotEmpty() }
        assertEquals("10 Downing Street, London", activity.binding.textViewLocation.text.toString())
    }

    @Test
    fun failedFixShowsTheToast() {
        val activity = Robolectric.buildActivity(CompassActivity::class.java).setup().get()
        // With no fix set, the screen shows the toast for failing to get the current position.
        assertEquals(activity.getString(R.string.custom_toast_create_zone_Failed_get_current_position), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backFinishesAndCountsThePress() {
        val activity = Robolectric.buildActivity(CompassActivity::class.java).setup().get()
        // The count is read before the click, so the check holds whatever count earlier runs left
        // in preferences.
        val before = SharePrefUtils.getBackHomeClickCount(activity)
        activity.binding.ivBack.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(before + 1, SharePrefUtils.getBackHomeClickCount(activity))
    }

    @Test
    fun backToHomeDialogIsRebuiltAfterRecreateAndYesLeaves() {
        val controller = Robolectric.buildActivity(CompassActivity::class.java).setup()
        val first = controller.get()
        // Shows the dialog with an action that finishes the first activity instance.
        BackToHomeDialog.show(first, first.supportFragmentManager, CompassFinishAction(first))
        shadowOf(Looper.getMainLooper()).idle()
        // Recreating destroys and rebuilds the activity. The dialog must come back as a fragment
        // of the new instance, and its Yes must finish that new instance.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        // single fails if the dialog was lost over the recreate or added twice.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<BackToHomeDialog>().single()
        dialog.requireDialog().findViewById<View>(R.id.btYes)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closingTheBackToHomeDialogFinishesAndOkFinishes() {
        val activity = Robolectric.buildActivity(CompassActivity::class.java).setup().get()
        // Calling the action directly finishes the screen and records one back press.
        CompassFinishAction(activity).invoke()
        assertTrue(activity.isFinishing)
        assertEquals(1, SharePrefUtils.getBackHomeClickCount(activity))
        val other = Robolectric.buildActivity(CompassActivity::class.java).setup().get()
        // The screen's OK button also finishes it.
        other.binding.tvOk.performClick()
        assertTrue(other.isFinishing)
    }
}
