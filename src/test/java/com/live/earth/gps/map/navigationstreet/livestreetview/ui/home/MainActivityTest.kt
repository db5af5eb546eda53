/*
 * Drives MainActivity under Robolectric as a fresh user and checks where each visible control
 * leads: the feature cards, the permission sheet, the map carousel, the address banner, the back
 * and rating flows, the shared lists and the native ad slots. Every test starts from the cleared
 * preferences and reset exit flags that freshUser sets up. Each test builds Home through home(),
 * which also drains the main looper, and taps through tap(), which waits out the repeat-tap window
 * and returns the Intent Home started. Tests that need cards to open at once grant permissions on
 * the shadow Application first; tests that leave them ungranted expect the permission sheet
 * instead.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.Manifest
import android.app.Application
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.dialog.DialogRatingApp
import com.live.earth.gps.map.navigationstreet.livestreetview.dialog.RequestMultiplePermissionDialog
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.FakeGeocoder
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.setting.SettingActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.drivingRoute.DrivingRouteActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite.FavouriteLocationActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.myLocation.MyLocationActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.nearMe.NearMeActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.countryInfo.CountryInfoActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.measurement.MeasurementActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.parking.ListParkingLocationActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.worldTour.WorldTourActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.codeISD.CodeISDActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.compass.CompassActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.speedometer.SpeedometerActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.stdCode.STDCodeActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.worldClock.ListWorkClockActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The home screen as a new user meets it: cards, permission gate, carousel, address, back, lists, ads. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Starting the Application under Robolectric starts Koin for each test, so stopping it
     * afterwards keeps the next test's start from meeting a context that is already running.
     */
    @org.junit.After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()

    /**
     * The Robolectric application the helpers share: permission grants go to its shadow, and the
     * tests read and write the app's preference files through it.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun freshUser() {
        // Clearing both files makes every test start with no back presses and no home-visit count
        // stored, so the rating and exit flows begin from zero.
        app.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE).edit().clear().commit()
        app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().clear().commit()
        // These exit flags are read through the class, not an instance, so they outlive a single
        // test; they are reset here because the resume tests set them to true.
        MyLocationActivity.isExiting = false
        DrivingRouteActivity.isExiting = false
    }

    /**
     * Granting before home() lets Home find the permissions when it starts;
     * cardNeedingLocationAsksForItThenOpens grants later and relies on the next tap checking
     * again.
     */
    private fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    private fun home(): ActivityController<MainActivity> {
        // setup() runs create, start, post-create, resume and visible in order.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Running the main looper here lets work Home posted during those callbacks finish before
        // a test reads any view.
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    /** Taps the view and returns the screen that was started from Home. */
    private fun tap(activity: MainActivity, view: View): android.content.Intent? {
        // The cards ignore a second tap within 500 ms (OnSingleClickListener).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the oldest started Intent from the shadow's queue, so each
        // call sees only what this tap started and returns null when the tap started nothing, for
        // example when a permission sheet appeared instead.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun everyCardOpensItsScreen() {
        // All three permissions are granted, so no card is held back by the permission sheet.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        val activity = home().get()
        val b = activity.binding
        // Pairs each card with the screen it must start; the driving and voice cards both start
        // DrivingRouteActivity and differ only in the VOICE_ROUTE extra.
        val cards = listOf(
            b.lnMyLocation to MyLocationActivity::class.java,
            b.lnFavourites to FavouriteLocationActivity::class.java,
            b.lnNearMe to NearMeActivity::class.java,
            b.lnDrivingRoute to DrivingRouteActivity::class.java,
            b.lnVoiceRoute to DrivingRouteActivity::class.java,
            b.lnParking to ListParkingLocationActivity::class.java,
            b.lnMeasurement to MeasurementActivity::class.java,
            b.lnWorldTour to WorldTourActivity::class.java,
            b.lnCountryInfo to CountryInfoActivity::class.java,
            b.lnCompass to CompassActivity::class.java,
            b.lnSpeedDometer to SpeedometerActivity::class.java,
            b.lnWorldClock to ListWorkClockActivity::class.java,
            b.lnSTDCodes to STDCodeActivity::class.java,
            b.lnISDCodes to CodeISDActivity::class.java,
            b.btnSetting to SettingActivity::class.java,
        )
        for ((view, screen) in cards) {
            val started = tap(activity, view)
            // The resource entry name turns the view id into its layout name, so a failure names
            // the card that started nothing.
            assertNotNull("${app.resources.getResourceEntryName(view.id)} opened nothing", started)
            assertEquals(screen.name, started!!.component!!.className)
            val voice = started.getStringExtra(Constant.VOICE_ROUTE)
            // Only the voice card sends VOICE_ROUTE, with the constant itself as its value; every
            // other card must leave the extra absent.
            assertEquals(if (view === b.lnVoiceRoute) Constant.VOICE_ROUTE else null, voice)
        }
    }

    @Test
    fun cardNeedingLocationAsksForItThenOpens() {
        // No permission is granted here, so the location card must show the permission sheet
        // instead of starting a screen.
        val activity = home().get()
        assertNull(tap(activity, activity.binding.lnMyLocation))
        // single() fails if the sheet was added twice or not at all.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<RequestMultiplePermissionDialog>().single()
        sheet.requireView().findViewById<View>(R.id.btnLocation)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The shadow records the latest permission request, so this shows that the sheet's button
        // reached a real request for fine location.
        val asked = shadowOf(activity).lastRequestedPermission
        assertNotNull(asked)
        assertTrue(asked!!.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Real time passes beyond the 500 ms repeat window, so the second tap on the same card is
        // not dropped as a repeat.
        Thread.sleep(600)
        assertEquals(MyLocationActivity::class.java.name, tap(activity, activity.binding.lnMyLocation)!!.component!!.className)
    }

    @Test
    fun speedometerAsksForNotificationsAndLocationCardsForLocation() {
        // Location is granted but notifications are not, so the speedometer card shows the sheet
        // while the location cards still open.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = home().get()
        assertNull(tap(activity, activity.binding.lnSpeedDometer))
        // Exactly one sheet is expected after the tap.
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<RequestMultiplePermissionDialog>().size)
        // Cards without a permission need open at once.
        assertEquals(NearMeActivity::class.java.name, tap(activity, activity.binding.lnNearMe)!!.component!!.className)
    }

    @Test
    fun carouselHasTwoPagesDotsFollowAndTapOpensDrivingRouteInThatMode() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = home().get()
        val pager = activity.binding.viewPager2
        // The carousel has two pages, traffic at position 0 and satellite at position 1, as the
        // title check in the loop below confirms.
        assertEquals(2, pager.adapter!!.itemCount)
        // Each dot is a GradientDrawable, so its colour is read from the drawable's fill colour
        // list.
        fun colour(v: android.widget.ImageView) = (v.drawable as GradientDrawable).color!!.defaultColor
        // The selected dot uses color_6F3CFF; the test only checks that the unselected colour
        // differs from it.
        val selected = app.getColor(R.color.color_6F3CFF)
        assertEquals(selected, colour(activity.binding.firstDot))
        // Changing the page fires the pager callback, and once the looper runs it has moved the
        // highlight to the second dot.
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(selected, colour(activity.binding.secondDot))
        assertTrue(colour(activity.binding.firstDot) != selected)

        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, which is how
        // the test reaches the bound page views.
        val pages = pager.getChildAt(0) as RecyclerView
        // Each pair is a page position and the map type it must pass on; the Intent uses that type
        // as both the extra key and its value, so position 1 gives key TYPE_SATELLITE with value
        // TYPE_SATELLITE.
        for ((position, mode) in listOf(1 to Constant.TYPE_SATELLITE, 0 to Constant.TYPE_TRAFFIC)) {
            // With smoothScroll off, the jump is immediate, so the view holder exists after a
            // single idle.
            pager.setCurrentItem(position, false)
            shadowOf(Looper.getMainLooper()).idle()
            val page = pages.findViewHolderForAdapterPosition(position)!!.itemView
            val title = page.findViewById<TextView>(R.id.tvTitle)!!.text.toString()
            assertEquals(app.getString(if (position == 0) R.string.txt_traffic_map else R.string.txt_satellite_map), title)
            // The whole page view is the tap target.
            val started = tap(activity, page)!!
            assertEquals(DrivingRouteActivity::class.java.name, started.component!!.className)
            assertEquals(mode, started.getStringExtra(mode))
        }
    }

    /** The screen builds its own Geocoder, so the answer comes from the FakeGeocoder shadow (any instance). */
    @Test
    @org.robolectric.annotation.Config(shadows = [FakeGeocoder::class])
    fun bannerShowsFirstAddressLineOfTheFixOrToastOnFailure() {
        // Location is granted and the GPS provider is enabled with a last known fix, so Home can
        // read a position both at start and on the simulated update.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A fix with a known latitude lets the test check that Home stored it as currentLocation.
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 37.33; longitude = -122.03; time = System.currentTimeMillis(); accuracy = 5f
        }
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        val activity = home().get()
        // simulateLocation delivers the fix to the listeners registered on the shadow
        // LocationManager, and the banner then shows the address the geocoder returns for it.
        shadowOf(lm).simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FakeGeocoder.address, activity.binding.tvLocation.text.toString())
        assertEquals(37.33, activity.currentLocation.latitude, 1e-6)

        // The callback is driven straight to its failure path with the first value of the failure
        // enum, which must raise the toast about failing to get the current position.
        SyncLocationCallback(activity).onFailed(cyteno.com.airlocationlibrary.AirLocation.LocationFailedEnum.values()[0])
        assertEquals(app.getString(R.string.custom_toast_create_zone_Failed_get_current_position), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backRatesOnCountedPressesElseExitDialogCancelStaysYesFinishes() {
        val activity = home().get()
        // For a fresh user the first back press is a counted one: it shows the rating dialog under
        // the tag SaveVoiceActivity instead of the exit dialog.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("SaveVoiceActivity") as? DialogRatingApp)
        assertEquals(2, app.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE).getInt("NUMBER_BACK", 0))
        // Dismissing this rating dialog leaves Home open, unlike the exit-flow dialog in the
        // resume test.
        activity.ratingDialog!!.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        // The next press is not counted, so it shows the plain exit dialog, which
        // ShadowDialog.getLatestDialog returns.
        activity.onBackPressed()
        val exit = ShadowDialog.getLatestDialog()
        exit.findViewById<View>(R.id.bt_cancel)!!.performClick()
        assertFalse(exit.isShowing)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        // The yes button finishes Home and leaves the stored back count at 3.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_yes)!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(3, app.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE).getInt("NUMBER_BACK", 0))
    }

    @Test
    fun returningFromDrivingRouteOnCountedVisitPromptsRatingAndClosingItExits() {
        val controller = home()
        val activity = controller.get()
        // The count is written after Home was created, so only the resume reads it; a count of 2
        // is a counted visit here and 3 an uncounted one.
        app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putInt("counts_back_home", 2).commit()
        // This flag marks a return from driving route; the resume must consume it and reset it to
        // false.
        DrivingRouteActivity.isExiting = true
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(DrivingRouteActivity.isExiting)
        // isExitFlow marks a rating dialog whose dismissal finishes Home.
        assertTrue(activity.ratingDialog!!.isExitFlow)
        activity.ratingDialog!!.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)

        // On an uncounted visit nothing is shown and Home stays.
        val second = home()
        app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putInt("counts_back_home", 3).commit()
        // The uncounted case raises MyLocationActivity's flag, so Home reads the exit flags of
        // both screens on resume.
        MyLocationActivity.isExiting = true
        second.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog object exists but is never added to the fragment manager.
        assertFalse(second.get().ratingDialog!!.isAdded)
        assertFalse(second.get().isFinishing)
    }

    @Test
    fun ratingDialogAndPermissionSheetAreRebuiltAfterRecreate() {
        val controller = home()
        app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putInt("counts_back_home", 2).commit()
        DrivingRouteActivity.isExiting = true
        controller.pause().resume()
        // With no location permission the tap shows the sheet, so both the rating dialog and the
        // sheet are showing when Home is recreated.
        assertNull(tap(controller.get(), controller.get().binding.lnMyLocation))
        // recreate destroys the activity and builds a new one from its saved state, and the
        // fragment manager restores both dialogs into the new instance.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        // The restored sheet must still work with the new activity: its button has to trigger a
        // real permission request there.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<RequestMultiplePermissionDialog>().single()
        sheet.requireView().findViewById<View>(R.id.btnLocation)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(activity).lastRequestedPermission!!.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // The rebuilt rating dialog keeps its exit flow: closing it leaves Home.
        activity.supportFragmentManager.fragments.filterIsInstance<DialogRatingApp>().single().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sharedListsAreFilledOnceAcrossRecreate() {
        val controller = home()
        // Both lists are shared through Constant, so they outlive a single Home; their sizes must
        // not grow when a recreated Home runs its start-up again.
        assertEquals(9, Constant.worldTours.size)
        val countries = Constant.listCountry.size
        assertTrue(countries > 0)
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(9, Constant.worldTours.size)
        assertEquals(countries, Constant.listCountry.size)
        // The expected ids run from 0 to 6 and then place 8 before 7, so the order of the filled
        // list is fixed as well as its size.
        assertEquals(listOf(0, 1, 2, 3, 4, 5, 6, 8, 7), Constant.worldTours.map { it.idCountry })
    }

    @Test
    fun nativeSlotsEndEmptyWithoutBlockingTheScreen() {
        // No ad loads in a test, so both native ad frames must stay empty while the cards still
        // open.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = home().get()
        assertEquals(0, activity.binding.frNativeAds.childCount)
        assertEquals(0, activity.binding.frNativeAds2.childCount)
        assertNotNull(tap(activity, activity.binding.lnWorldTour))
    }
}
