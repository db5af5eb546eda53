/*
 * Robolectric tests drive the parking-spot screens. The add/edit screen saves a spot through a map
 * tap, a name and the done button, with the address looked up by the shadowed FakeGeocoder. The
 * list screen is seeded straight through the parking DAO and tested for delete, copy, share and
 * routing, plus its sample row and its suggest-parking search. An edit path also runs before the
 * map is ready. Both the Koin context and the database singleton are torn down after each test.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.database.UserDatabase
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.ParkingLocationEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.FakeGeocoder
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.NavTestSupport
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.ToolsTestSupport
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.drivingRoute.DrivingRouteActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.parking.AddParkingLocationActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.parking.ListParkingAdapter
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.parking.ListParkingLocationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeGeocoder::class])
class ParkingTest {
    /**
     * Stopping Koin after each test keeps no Koin context alive into the next test's activity
     * launches.
     */
    @org.junit.After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()

    /** Each test gets its own app data dir, so the shared database instance is dropped in between. */
    @org.junit.After
    fun closeDatabase() {
        UserDatabase.INSTANCE?.close()
        UserDatabase.INSTANCE = null
    }

    /**
     * A getter, so every access goes through getInstance and reaches the database of the current
     * test.
     */
    private val dao get() = UserDatabase.getInstance(NavTestSupport.app)!!.parkingLocationDao()

    /**
     * Idles so the map is ready before the tap, then sets the name and presses done. It waits for
     * the screen to finish only when the name is non-blank, since a blank name saves nothing. The
     * activity is returned to the caller.
     */
    private fun addSpot(name: String, lat: Double, lng: Double, intent: Intent? = null): AddParkingLocationActivity {
        val activity = Robolectric.buildActivity(AddParkingLocationActivity::class.java, intent).setup().get()
        NavTestSupport.idle()
        NavTestSupport.mapOf(activity).performClick(LatLng(lat, lng))
        activity.binding.edtZoneName.setText(name)
        activity.binding.imgDone.performClick()
        if (name.isNotBlank()) NavTestSupport.idleUntil { activity.isFinishing }
        return activity
    }

    @Test
    fun addThenEditKeepsIdAndPosition() {
        NavTestSupport.fixAt(40.0, -73.0)
        // Resetting to null means a false reading afterwards proves the lookup ran, and ran off
        // the main thread.
        FakeGeocoder.onMain = null
        addSpot("Level 2, bay 14", 40.7580, -73.9855)
        // The address lookup ran off the main thread.
        assertEquals(false, FakeGeocoder.onMain)
        val row = dao.getAllParkingLocations().single()
        // A positive id shows the database assigned one on insert.
        assertTrue(row.id > 0)
        assertEquals(40.7580, row.latitude!!, 1e-9)
        assertEquals(FakeGeocoder.address, row.address)
        // The edit intent carries the saved row under "parking_data" with "is_update" set.
        val edit = Intent(NavTestSupport.app, AddParkingLocationActivity::class.java).putExtra("is_update", true).putExtra("parking_data", row)
        val activity = Robolectric.buildActivity(AddParkingLocationActivity::class.java, edit).setup().get()
        // No map tap follows, so only the name changes while the position must carry over from the
        // row.
        NavTestSupport.idle()
        activity.binding.edtZoneName.setText("Level 3")
        activity.binding.imgDone.performClick()
        NavTestSupport.idleUntil { activity.isFinishing }
        val edited = dao.getAllParkingLocations().single()
        // The same id and longitude show an update in place, not a new insert.
        assertEquals(row.id, edited.id)
        assertEquals("Level 3", edited.zoneName)
        assertEquals(-73.9855, edited.longitude!!, 1e-9)
    }

    @Test
    fun editSavedBeforeTheMapIsReadyKeepsTheSpot() {
        // The row is inserted directly with an empty address.
        dao.insertParkingLocation(ParkingLocationEntity(zoneName = "Level 2", latitude = 40.7580, longitude = -73.9855, address = ""))
        val row = dao.getAllParkingLocations().single()
        val edit = Intent(NavTestSupport.app, AddParkingLocationActivity::class.java).putExtra("is_update", true).putExtra("parking_data", row)
        // Not made visible, so the map callback is still queued.
        val activity = Robolectric.buildActivity(AddParkingLocationActivity::class.java, edit).create().start().resume().get()
        activity.binding.edtZoneName.setText("Level 3")
        activity.binding.imgDone.performClick()
        NavTestSupport.idleUntil { activity.isFinishing }
        // The longitude still comes from the row passed in the intent.
        assertEquals(-73.9855, dao.getAllParkingLocations().single().longitude!!, 1e-9)
    }

    @Test
    fun emptyNameSavesNothing() {
        // A blank name leaves the table empty.
        addSpot("", 40.7580, -73.9855)
        assertTrue(dao.getAllParkingLocations().isEmpty())
    }

    @Test
    fun sampleRowAndSuggestParking() {
        NavTestSupport.fixAt(40.7580, -73.9855)
        val activity = Robolectric.buildActivity(ListParkingLocationActivity::class.java).setup().get()
        val rv = activity.binding.rvZone
        // The list is measured and laid out by hand so the holder at position 0 exists to be
        // inspected.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        val first = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Sample Location", first.findViewById<TextView>(com.live.earth.gps.map.navigationstreet.livestreetview.R.id.tvTitleParking)!!.text.toString())
        (rv.findViewHolderForAdapterPosition(0) as ListParkingAdapter.ParkingViewHolder).binding.parkingLayout.performClick()
        // With no spots saved, the first row is the sample, and tapping it only shows the
        // sample-does-nothing toast.
        assertEquals(activity.getString(R.string.msg_sample_does_not_action), NavTestSupport.toastText())
        activity.binding.rlSuggestParking.performClick()
        val started = NavTestSupport.lastStarted(activity)
        // The fix 40.7580 prints as "40.758" because the double's text drops the trailing zero;
        // the category "Parking lots" keeps its space.
        assertEquals("https://www.google.com/maps/search/Parking lots/@40.758,-73.9855,16z/data=!3m1!4b1", started.data.toString())
    }

    /** The row of a parking list opened on one saved spot. */
    private fun spotRow(activity: ListParkingLocationActivity) = NavTestSupport.rows(activity.binding.rvZone)
        .filterIsInstance<ListParkingAdapter.ParkingViewHolder>().firstOrNull { it.binding.titleText.text.toString() == "Level 2, bay 14" }

    private fun openListOnSpot(): ListParkingLocationActivity {
        ToolsTestSupport.online()
        // The list must be online, and the spot is inserted before the list opens, so its first
        // load shows the row.
        dao.insertParkingLocation(ParkingLocationEntity(zoneName = "Level 2, bay 14", latitude = 40.758, longitude = -73.9855, address = FakeGeocoder.address))
        return Robolectric.buildActivity(ListParkingLocationActivity::class.java).setup().get()
    }

    @Test
    fun deleteAsksFirstAndNeedsNetwork() {
        val activity = openListOnSpot()
        val row = spotRow(activity)!!
        // The network is switched off only after the list is open, so the delete path itself must
        // notice it is offline.
        NavTestSupport.network(false)
        row.binding.deleteText.performClick()
        // The confirmation dialog's txtDelete button is what triggers the network check.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtDelete)!!.performClick()
        assertEquals(activity.getString(R.string.custom_toast_create_zone_No_internet), NavTestSupport.toastText())
        assertEquals(1, dao.getAllParkingLocations().size)
        NavTestSupport.network(true)
        // Spaces the second delete tap just over half a second after the first.
        Thread.sleep(510)
        row.binding.deleteText.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtDelete)!!.performClick()
        assertTrue(dao.getAllParkingLocations().isEmpty())
        // The row disappears from the visible list as well as from the table.
        assertEquals(null, spotRow(activity))
    }

    @Test
    fun copyAndShare() {
        val activity = openListOnSpot()
        val row = spotRow(activity)!!
        // Copy puts the stored address on the clipboard and shows the copied toast.
        row.binding.copyButton.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(FakeGeocoder.address, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.custom_toast_copied), NavTestSupport.toastText())
        row.binding.shareButton.performClick()
        // Share starts a chooser, and the send intent sits inside it as EXTRA_INTENT.
        val send = NavTestSupport.lastStarted(activity).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is a maps query built from the spot's coordinates, 40.758 and -73.9855.
        assertEquals("http://maps.google.com/maps?q=40.758,-73.9855", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun tappingARowRoutesThere() {
        val activity = openListOnSpot()
        spotRow(activity)!!.binding.cardLayout.performClick()
        val started = NavTestSupport.lastStarted(activity)
        assertEquals(DrivingRouteActivity::class.java.name, started.component!!.className)
        // Driving route applies ITEM_PARKING once its map is ready.
        val route = Robolectric.buildActivity(DrivingRouteActivity::class.java, started).setup().get()
        NavTestSupport.idle()
        // The destination screen fills its search field with the spot's name.
        assertEquals("Level 2, bay 14", route.binding.edtSearch.text.toString())
        assertEquals(LatLng(40.758, -73.9855), NavTestSupport.mapOf(route).markers.last().position)
        // With the maps app installed, the go button hands off a google.navigation URI in driving
        // mode for the spot's coordinates.
        NavTestSupport.installGoogleMaps()
        route.binding.imgGetDriving.performClick()
        assertEquals("google.navigation:q=40.758,-73.9855&mode=d", NavTestSupport.lastStarted(route).data.toString())
    }
}
