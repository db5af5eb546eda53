package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.live.earth.gps.map.navigationstreet.livestreetview.database.UserDatabase
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.FakeGeocoder
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.NavTestSupport
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.parking.AddParkingLocationActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.parking.ListParkingLocationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeGeocoder::class])
class ParkingTest {
    @org.junit.After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()

    /** Each test gets its own app data dir, so the shared database instance is dropped in between. */
    @org.junit.After
    fun closeDatabase() {
        UserDatabase.INSTANCE?.close()
        UserDatabase.INSTANCE = null
    }

    private val dao get() = UserDatabase.getInstance(NavTestSupport.app)!!.parkingLocationDao()

    private fun addSpot(name: String, lat: Double, lng: Double, intent: Intent? = null): AddParkingLocationActivity {
        val activity = Robolectric.buildActivity(AddParkingLocationActivity::class.java, intent).setup().get()
        NavTestSupport.idle()
        NavTestSupport.mapOf(activity).performClick(LatLng(lat, lng))
        activity.binding.edtZoneName.setText(name)
        activity.binding.imgDone.performClick()
        return activity
    }

    @Test
    fun addThenEditKeepsIdAndPosition() {
        NavTestSupport.fixAt(40.0, -73.0)
        addSpot("Level 2, bay 14", 40.7580, -73.9855)
        val row = dao.getAllParkingLocations().single()
        assertTrue(row.id > 0)
        assertEquals(40.7580, row.latitude!!, 1e-9)
        assertEquals(FakeGeocoder.address, row.address)
        val edit = Intent(NavTestSupport.app, AddParkingLocationActivity::class.java).putExtra("is_update", true).putExtra("parking_data", row)
        val activity = Robolectric.buildActivity(AddParkingLocationActivity::class.java, edit).setup().get()
        NavTestSupport.idle()
        activity.binding.edtZoneName.setText("Level 3")
        activity.binding.imgDone.performClick()
        val edited = dao.getAllParkingLocations().single()
        assertEquals(row.id, edited.id)
        assertEquals("Level 3", edited.zoneName)
        assertEquals(-73.9855, edited.longitude!!, 1e-9)
    }

    @Test
    fun emptyNameSavesNothing() {
        addSpot("", 40.7580, -73.9855)
        assertTrue(dao.getAllParkingLocations().isEmpty())
    }

    @Test
    fun sampleRowAndSuggestParking() {
        NavTestSupport.fixAt(40.7580, -73.9855)
        val activity = Robolectric.buildActivity(ListParkingLocationActivity::class.java).setup().get()
        val rv = activity.binding.rvZone
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        val first = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Sample Location", first.findViewById<TextView>(com.live.earth.gps.map.navigationstreet.livestreetview.R.id.tvTitleParking)!!.text.toString())
        activity.binding.rlSuggestParking.performClick()
        val started = NavTestSupport.lastStarted(activity)
        assertEquals("https://www.google.com/maps/search/Parking lots/@40.758,-73.9855,16z/data=!3m1!4b1", started.data.toString())
    }
}
