/*
 * Checks the world-tour flow. Data starts in setUp: MainActivity is built after both shared lists
 * in Constant are cleared, and it fills Constant.worldTours. The tour screen, the per-country
 * attraction list and the map screen all read that shared list. Tests walk the chain tour list →
 * country list → attraction map by tapping rows and building each next activity from the intent
 * captured through NavTestSupport.lastStarted. Map state is read from the screen's GoogleMap, and
 * the ad rows are checked through the tour adapter's item count and its nativeAdTour2 field.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.worldTour

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.maps.GoogleMap
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.dialog.RequestMultiplePermissionDialog
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.NavTestSupport
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.ToolsTestSupport
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.home.MainActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The tours Home fills, a country's attractions, an attraction on the map, ad rows refreshed on return. */
@RunWith(RobolectricTestRunner::class)
class WorldTourTest {
    /**
     * These are the names in the order Home adds them, and both the shared list and the screen's
     * rows must match this order exactly.
     */
    private val nineCountries = listOf("United States", "United Kingdom", "France", "Australia", "Italy", "India", "Egypt", "Vietnam", "China")

    @Before
    fun homeFillsTheTours() {
        // Both lists live in Constant and outlast a single test, so they are cleared before Home
        // fills them again. Otherwise entries from an earlier test would repeat.
        Constant.worldTours.clear()
        Constant.listCountry.clear()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Runs the posted main-thread work so the tours are in place before any test reads them.
        NavTestSupport.idle()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun openTours() = Robolectric.buildActivity(WorldTourActivity::class.java).setup().get()

    private fun openCountry(tours: WorldTourActivity, name: String): ListWorldTourActivity {
        val rv = tours.binding.rcvWorldTour
        // The returned texts are unused. The call is made first, as before every row click in this
        // file, so the rows are in place when their holders are looked up.
        ToolsTestSupport.rowTexts(rv, R.id.tvNameCountry)
        (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.tvNameCountry)?.text?.toString() == name }.performClick()
        // The country screen is built from the intent that the tap started.
        return Robolectric.buildActivity(ListWorldTourActivity::class.java, NavTestSupport.lastStarted(tours)).setup().get()
    }

    @Test
    fun listShowsTheNineCountriesHomeFills() {
        assertSame(Constant.worldTours, Constant.worldTours)
        // Home's fill is checked before the screen, so a failure here points at the data rather
        // than the list.
        assertEquals(nineCountries, Constant.worldTours.map { it.nameCountry })
        val tours = openTours()
        assertEquals(nineCountries, ToolsTestSupport.rowTexts(tours.binding.rcvWorldTour, R.id.tvNameCountry))
        // With the tour native switch on, ad rows sit before the 3rd, 6th and 9th tour; without a fill they stay empty.
        assertEquals(12, tours.binding.rcvWorldTour.adapter!!.itemCount)
    }

    @Test
    fun tappingACountryListsItsAttractions() {
        val tours = openTours()
        val list = openCountry(tours, "France")
        val france = Constant.worldTours.first { it.nameCountry == "France" }
        // The intent carries the country's idCountry under ITEM_WORLD_TOUR. A default of -1 makes
        // a missing extra fail the check.
        assertEquals(france.idCountry, list.intent.getIntExtra("ITEM_WORLD_TOUR", -1))
        assertEquals("France", list.binding.tvTitle.text.toString())
        val rows = ToolsTestSupport.rowTexts(list.binding.rcvTouristAttraction, R.id.tvNameTouristAttraction)
        // The rows follow the country's listWorldTour one for one, in the same order.
        assertEquals(france.listWorldTour!!.map { it.nameTouristAttraction }, rows)
    }

    private fun chooseOnMap(list: ListWorldTourActivity, option: Int): ViewWorldTourActivity {
        ToolsTestSupport.rowTexts(list.binding.rcvTouristAttraction, R.id.tvNameTouristAttraction)
        list.binding.rcvTouristAttraction.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping an attraction opens a dialog. option is the id of the LinearLayout to tap in it,
        // either satellite or street view.
        ShadowDialog.getLatestDialog().findViewById<LinearLayout>(option)!!.performClick()
        return Robolectric.buildActivity(ViewWorldTourActivity::class.java, NavTestSupport.lastStarted(list)).setup().get()
    }

    @Test
    fun satelliteShowsTheAttractionOnAHybridMap() {
        // With a fix set, the tap leads on to the map. The China test below sets none and gets the
        // permission dialog instead.
        NavTestSupport.fixAt(48.85, 2.35)
        val list = openCountry(openTours(), "France")
        val first = Constant.worldTours.first { it.nameCountry == "France" }.listWorldTour!!.first()
        val view = chooseOnMap(list, R.id.lnSatelliteMap)
        val map = NavTestSupport.mapOf(view)
        assertEquals(first.nameTouristAttraction, view.binding.tvTitle.text.toString())
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.mapType)
        // The camera sits on the first attraction at zoom 17, with one marker at its position. The
        // 1e-9 tolerance allows only floating-point rounding.
        assertEquals(17f, map.cameraPosition.zoom)
        assertEquals(first.latitude, map.cameraPosition.target.latitude, 1e-9)
        assertEquals(first.longitude, map.markers.single().position.longitude, 1e-9)
    }

    @Test
    fun streetViewShowsANormalMapWithTraffic() {
        NavTestSupport.fixAt(48.85, 2.35)
        val map = NavTestSupport.mapOf(chooseOnMap(openCountry(openTours(), "France"), R.id.lnStreetView))
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType)
        // The street-view option gives a normal map with traffic on, unlike the hybrid map of the
        // satellite option.
        assertTrue(map.isTrafficEnabled)
    }

    @Test
    fun withoutLocationPermissionThePermissionDialogShows() {
        val list = openCountry(openTours(), "China")
        ToolsTestSupport.rowTexts(list.binding.rcvTouristAttraction, R.id.tvNameTouristAttraction)
        list.binding.rcvTouristAttraction.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Idles the looper so the dialog fragment is committed before the fragment list is
        // checked.
        NavTestSupport.idle()
        assertTrue(list.supportFragmentManager.fragments.any { it is RequestMultiplePermissionDialog })
    }

    @Test
    fun backFromAListResetsTheTourAdRows() {
        val tours = openTours()
        ToolsTestSupport.rowTexts(tours.binding.rcvWorldTour, R.id.tvNameCountry)
        tours.binding.rcvWorldTour.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = NavTestSupport.lastStarted(tours)
        // An ad is set by hand in the second tour ad slot, so that its removal on return can be
        // seen.
        tours.adapter!!.nativeAdTour2 = object : NativeAd() {
            override fun getHeadline() = "ad"
            override fun getBody() = ""
            override fun getCallToAction() = ""
            override fun getIcon(): Image? = null
            override fun getAdvertiser() = ""
            override fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
        }
        // Delivers the result for the country screen started above, as happens when the user comes
        // back from it.
        shadowOf(tours).receiveResult(started, Activity.RESULT_OK, null)
        // Coming back must drop the held ad, so the slot can be filled afresh.
        assertNull(tours.adapter!!.nativeAdTour2)
    }
}
