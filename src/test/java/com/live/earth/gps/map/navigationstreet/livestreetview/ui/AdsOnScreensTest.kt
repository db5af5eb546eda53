/*
 * Robolectric tests that switch the ad library on before each test and off after it, then check
 * that screens keep working when no ad loads. One test taps two home cards and expects each tap to
 * show a new loading dialog, close it and start the card's activity. The other checks that the
 * permission screen's native slot and the favourite screen's banner end hidden while navigation
 * still works.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.home.MainActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.permission.PermissionActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite.AddFavouriteHomeWorkActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.myLocation.MyLocationActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.compass.CompassActivity
import com.nlbn.ads.dialog.LoadingAdsDialog
import com.nlbn.ads.util.ConsentHelper
import com.nlbn.ads.util.Helper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * The screens with ads switched on (the library's flag, a paid attribution, consent given),
 * every ad request ends in the stand-ins' "no fill" and the user goes on.
 */
@RunWith(RobolectricTestRunner::class)
class AdsOnScreensTest {
    @After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()

    @Before
    fun adsOn() {
        // Helper.enabled is static and outlives the test, which is why adsOff sets it back.
        Helper.enabled = true
        // commit() writes synchronously, so the value is stored before any activity is built.
        NavTestSupport.app.getSharedPreferences("pref_ads_libs", Context.MODE_PRIVATE).edit().putString("admob_network", "Google Ads ACI").commit()
        // Uses the process-wide ConsentHelper instance, so later getInstance callers see whatever
        // this update records. The activity and parameters are null and both callbacks do nothing.
        ConsentHelper.getInstance(NavTestSupport.app).consentInformation.requestConsentInfoUpdate(null, null, {}, {})
    }

    @After
    fun adsOff() {
        Helper.enabled = false
    }

    private fun wifiOn(context: Context) = NavTestSupport.wifiOn(context)

    /**
     * idle() with 0 runs only tasks already due; idle(1) also moves the clock one second so tasks
     * delayed up to a second run.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** A home card shows the loading dialog, hears no fill, the dialog goes and the card's screen opens. */
    @Test
    fun interstitialGatedCardsOpenTheirScreenWithNoFill() {
        shadowOf(NavTestSupport.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Each context keeps its own ConnectivityManager state, so the built activity gets Wi-Fi
        // here, before any card is clicked.
        wifiOn(activity)
        // Holds the dialog that was latest before the first click, so the first card's dialog can
        // be checked as a new one.
        var last = ShadowDialog.getLatestDialog()
        for ((card, screen) in listOf(activity.binding.lnCompass to CompassActivity::class.java, activity.binding.lnMyLocation to MyLocationActivity::class.java)) {
            // Moves the clock one second before each click, so tasks left delayed by the previous
            // round run first.
            idle(1)
            card.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog is LoadingAdsDialog && dialog.isShowing)
            // Fails if a click reuses the previous card's dialog instead of opening a new one.
            assertNotSame(last, dialog)
            idle()
            // After idling, the failed load has closed the dialog and the card's target activity
            // is the next one started.
            assertFalse(dialog.isShowing)
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity?.component?.className)
            last = dialog
        }
    }

    /** The permission screen's native slot ends hidden and empty, the banner area too; the screens stay usable. */
    @Test
    fun nativeSlotAndBannerEndHiddenWithNoFill() {
        val permission = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        idle()
        // This log line under tag "Admob" shows that the native request has already ended with no
        // fill before the slot is checked.
        assertTrue(ShadowLog.getLogsForTag("Admob").any { it.msg == "NativeAd onAdFailedToLoad: No fill." })
        assertEquals(View.GONE, permission.binding.rlNative.visibility)
        assertEquals(0, permission.binding.frNativeAds.childCount)
        permission.binding.txtGo.performClick()
        idle()
        // Even without an ad, the Go button still leads on to MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(permission).nextStartedActivity?.component?.className)

        val favourite = Robolectric.buildActivity(AddFavouriteHomeWorkActivity::class.java).setup().get()
        idle()
        // The banner container and its shimmer placeholder both end GONE, and the screen stays
        // open.
        assertEquals(View.GONE, favourite.findViewById<ViewGroup>(R.id.banner)!!.visibility)
        assertEquals(View.GONE, favourite.findViewById<View>(R.id.shimmer)!!.visibility)
        assertFalse(favourite.isFinishing)
    }
}
