/*
 * Robolectric tests drive DrivingRouteActivity through its text search, its Home and Work
 * shortcuts and its strip of saved favourites. The geocoder is shadowed by FakeGeocoder, whose
 * places map decides which names resolve. Each test ends at the go button, and the tests check
 * which URI is handed to the maps app. A destination found by search yields a directions URL with
 * the fixed location as origin, while Home and a favourite yield a google.navigation URI. The
 * database singleton is torn down after each test, as is the Koin context.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.drivingRoute

import android.content.Intent
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.database.UserDatabase
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.FavouriteLocationEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.FakeGeocoder
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.NavTestSupport
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.ToolsTestSupport
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.drivingRoute.adapter.DrivingRouteAdapter
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite.AddFavouriteHomeWorkActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeGeocoder::class])
class DrivingRouteTest {
    @org.junit.After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()

    @org.junit.After
    fun closeDatabase() {
        UserDatabase.INSTANCE?.close()
        UserDatabase.INSTANCE = null
    }

    /**
     * Builds the activity and then idles so its map callback has run before the test touches the
     * map.
     */
    private fun open(intent: Intent? = null) =
        Robolectric.buildActivity(DrivingRouteActivity::class.java, intent).setup().get().also { NavTestSupport.idle() }

    /**
     * The destination is taken as the last marker drawn, since any earlier markers come before it.
     */
    private fun destination(activity: DrivingRouteActivity) = NavTestSupport.mapOf(activity).markers.last().position

    /** The go button's hand-off to the Google Maps app. */
    private fun go(activity: DrivingRouteActivity): Intent {
        // The go button must be visible, which means a destination is set, before it is tapped.
        assertEquals(View.VISIBLE, activity.binding.imgGetDriving.visibility)
        activity.binding.imgGetDriving.performClick()
        // The hand-off must target the Google Maps package, which NavTestSupport.installGoogleMaps
        // makes available.
        return NavTestSupport.lastStarted(activity).also { assertEquals("com.google.android.apps.maps", it.`package`) }
    }

    @Test
    fun searchMarksThePlaceAndHandsOffToMaps() {
        NavTestSupport.fixAt(48.85, 2.35)
        ToolsTestSupport.online()
        NavTestSupport.installGoogleMaps()
        // Only names in this map resolve; "Atlantis" is absent below, so it cannot be found.
        FakeGeocoder.places["Eiffel Tower"] = 48.8584 to 2.2945
        val activity = open()
        activity.binding.edtSearch.setText("Eiffel Tower")
        activity.binding.ivSearch.performClick()
        // The search completes asynchronously, so the test idles until the go button appears.
        NavTestSupport.idleUntil { activity.binding.imgGetDriving.visibility == View.VISIBLE }
        assertEquals(LatLng(48.8584, 2.2945), destination(activity))
        assertEquals(LatLng(48.8584, 2.2945), NavTestSupport.mapOf(activity).cameraPosition.target)
        // A searched destination gives a directions URL with origin 48.85,2.35, the fixed
        // location, and destination 48.8584,2.2945.
        assertEquals("https://www.google.com/maps/dir/?api=1&origin=48.85,2.35&destination=48.8584,2.2945", go(activity).data.toString())

        // Spaces the next search tap just over half a second after the previous one.
        Thread.sleep(510)
        activity.binding.edtSearch.setText("Atlantis")
        activity.binding.ivSearch.performClick()
        NavTestSupport.idleUntil { NavTestSupport.toastText() == activity.getString(R.string.txt_error_not_find_location) }
        assertEquals(activity.getString(R.string.txt_error_not_find_location), NavTestSupport.toastText())

        // With the network off, the same tap shows the no-internet toast straight away, without
        // any idling.
        NavTestSupport.network(false)
        Thread.sleep(510)
        activity.binding.ivSearch.performClick()
        assertEquals(activity.getString(R.string.custom_toast_create_zone_No_internet), NavTestSupport.toastText())
    }

    @Test
    fun homeWorkAndFavouritesStrip() {
        NavTestSupport.fixAt(48.85, 2.35)
        ToolsTestSupport.online()
        NavTestSupport.installGoogleMaps()
        val activity = open()
        // Nothing saved: Work and Home offer to add one, and the dialog opens the set-home/work screen.
        activity.binding.tvItemWork.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAddFavourite)!!.performClick()
        assertEquals(Constant.workKey, NavTestSupport.lastStarted(activity).getStringExtra(Constant.workKey))
        activity.binding.tvItemHome.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAddFavourite)!!.performClick()
        val addHome = NavTestSupport.lastStarted(activity)
        assertEquals(AddFavouriteHomeWorkActivity::class.java.name, addHome.component!!.className)
        // The intent that Home started is run through the set screen, which saves the home at the
        // tapped point.
        val setHome = Robolectric.buildActivity(AddFavouriteHomeWorkActivity::class.java, addHome).setup().get()
        NavTestSupport.idle()
        NavTestSupport.mapOf(setHome).performClick(LatLng(48.8606, 2.3376))
        setHome.binding.imgDone.performClick()
        NavTestSupport.idleUntil { setHome.isFinishing }
        // Home saved: the Home item routes there.
        Thread.sleep(510)
        activity.binding.tvItemHome.performClick()
        // With a home saved, Home fills the search field with the home label and sets the marker
        // at 48.8606,2.3376.
        assertEquals(activity.getString(R.string.txt_home), activity.binding.edtSearch.text.toString())
        assertEquals(LatLng(48.8606, 2.3376), destination(activity))
        assertEquals("google.navigation:q=48.8606,2.3376&mode=d", go(activity).data.toString())

        // The strip: a sample row while no favourite is saved, then the saved ones; a tap sets the destination.
        val sample = NavTestSupport.rows(activity.binding.rcvDrivingRoute).single() as DrivingRouteAdapter.DrivingRouteViewHolder
        assertEquals("Sample Location", sample.binding.tvName.text.toString())
        // The Louvre row is inserted after the first activity has loaded, so a second activity is
        // opened to show it in the strip.
        UserDatabase.getInstance(NavTestSupport.app)!!.favouriteLocationDao()
            .insert(FavouriteLocationEntity(0, "Louvre", 48.8611, 2.3364, FakeGeocoder.address, 1, 0))
        val second = open()
        val row = NavTestSupport.rows(second.binding.rcvDrivingRoute).single() as DrivingRouteAdapter.DrivingRouteViewHolder
        assertEquals("Louvre", row.binding.tvName.text.toString())
        row.binding.itemViewDriving.performClick()
        assertEquals("Louvre", second.binding.edtSearch.text.toString())
        assertEquals(LatLng(48.8611, 2.3364), destination(second))
        assertEquals("google.navigation:q=48.8611,2.3364&mode=d", go(second).data.toString())
    }

    @Test
    fun aStripRowReboundToTheSampleIsNotClickable() {
        UserDatabase.getInstance(NavTestSupport.app)!!.favouriteLocationDao()
            .insert(FavouriteLocationEntity(0, "Louvre", 48.8611, 2.3364, FakeGeocoder.address, 1, 0))
        val activity = open()
        NavTestSupport.rows(activity.binding.rcvDrivingRoute).single()
        val adapter = activity.binding.rcvDrivingRoute.adapter as DrivingRouteAdapter
        adapter.items.clear()
        adapter.items.add(FavouriteLocationEntity(-1, "Sample Location", 34.0522342, -118.2436849, "100 W 1st St", 1, 400))
        adapter.notifyDataSetChanged()
        val sample = NavTestSupport.rows(activity.binding.rcvDrivingRoute).single() as DrivingRouteAdapter.DrivingRouteViewHolder
        assertEquals("Sample Location", sample.binding.tvName.text.toString())
        sample.binding.itemViewDriving.performClick()
        // Tapping the sample row leaves the search field empty and the go button hidden, so no
        // destination was set.
        assertEquals("", activity.binding.edtSearch.text.toString())
        assertEquals(View.GONE, activity.binding.imgGetDriving.visibility)
    }
}
