/*
 * Walks the app's first-run path under Robolectric: the splash online, offline and with a forced
 * update check, then the language picker, the intro slides, the intro's native ad slot, and the
 * permission screen that leads to Home. Each test builds one screen, moves the main looper's clock
 * with idle to run delayed work, and reads the next started Intent from the shadow activity.
 * Shared state, meaning the language index and the first-run flag, is set or checked through the
 * app's preferences and Language, and Koin is stopped after each test.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.start

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.NavTestSupport
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.home.MainActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.intro.IntroActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.language.LanguageActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.permission.PermissionActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.splash.SplashActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Language
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    /**
     * A getter, so each use reads the Application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    /**
     * idleFor moves the looper's clock forward and runs everything due by then; with zero seconds
     * it runs only what is already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun appStartsThroughItsStandInsAndSplashOpensLanguageOnline() {
        // Application.onCreate ran Firebase, Remote Config, Koin and the ads library on their stand-ins
        assertTrue(GlobalContext.getOrNull() != null)
        // NavTestSupport.wifiOn is applied both to the Application and to the splash activity
        // before setup, so the check made at creation already sees it.
        NavTestSupport.wifiOn(app)
        val controller = Robolectric.buildActivity(SplashActivity::class.java)
        NavTestSupport.wifiOn(controller.get())
        val splash = controller.setup().get()
        // One second in, the splash has taken the online path and set its ad callback; ten more
        // seconds let that path finish and start the language screen.
        idle(1)
        assertTrue(splash.adCallback != null) // the online path: consent, then the splash ad
        idle(10)
        assertEquals(LanguageActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun forcedUpdateCheckThatPlayCannotAnswerLetsTheSplashGoOn() {
        // A force_update default of true makes the splash run its in-app update check.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("force_update" to true))
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            idle(10)
            // Play Core itself answers: no Play Store on this device, so the failure listener lets it go on
            val check = splash.inAppUpdate!!.appUpdateManager.appUpdateInfo
            idle(1)
            assertTrue(check.exception is com.google.android.play.core.install.InstallException)
            assertEquals(LanguageActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
        } finally {
            // Clearing the defaults in finally keeps later tests from starting with a forced
            // update.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        }
    }

    @Test
    fun splashOfflineOpensLanguageAfterThreeSeconds() {
        // With every network cleared, the splash takes its offline path, which waits three
        // seconds: nothing has started at two seconds, and the language screen has started by
        // four.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).clearAllNetworks()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(2)
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(2)
        assertEquals(LanguageActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
    }

    @Test
    fun languageDoneWithoutPickAsksForOneThenSavesThePickAndOpensIntro() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        idle()
        val list = activity.binding.recLanguage
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        // The list has one row per Language value, with English at position 0.
        assertEquals(Language.values().size, list.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.language_english), list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvLanguage)!!.text)

        // Done before any pick shows a toast, turns on the adapter's tap hint and starts nothing.
        activity.binding.btnDone.performClick()
        assertEquals(activity.getString(R.string.please_select_language), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.adapter.showTapHint)
        assertNull(shadowOf(activity).nextStartedActivity)

        // Position 1 is Hindi, saved as language index 1.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.binding.btnDone.performClick()
        assertEquals(1, Settings.getInt("APP_LANGUAGE", 0))
        assertEquals(Language.HINDI, Language.current)
        assertEquals(IntroActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // Language is shared by all tests, so it is set back to index 0 to keep other tests in the
        // first language.
        Language.init(0)
    }

    // The button drops clicks within 500 ms of the last one (by the wall clock).
    private fun next(activity: IntroActivity) {
        Thread.sleep(510)
        activity.binding.tvGetStart.performClick()
        idle(1)
    }

    @Test
    fun introMovesSlideBySlideThenOpensPermissionOnFirstRunAndHomeLater() {
        val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        idle()
        idle(6) // ActivityTask kind 0 enables the button
        assertTrue(activity.binding.tvGetStart.isEnabled)
        // Three presses move from slide 0 to slide 3, the last one; the fourth press leaves the
        // intro.
        repeat(3) { next(activity) }
        assertEquals(3, activity.binding.viewPager2.currentItem)
        next(activity)
        assertEquals(PermissionActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)

        // This flag in the preference file named after the package is the one the permission
        // screen sets on continue; with it set, the last slide opens Home instead of the
        // permission screen.
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("KEY_OPEN_FIRST_CLICK3", true).commit()
        val again = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        idle(6)
        repeat(4) { next(again) }
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity?.component?.className)
    }

    @Test
    fun introPageAdReplacesThePreviousOne() {
        val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // A minimal NativeAd subclass with empty fields is enough for the intro to build its ad
        // view.
        val ad = object : com.google.android.gms.ads.nativead.NativeAd() {
            override fun getHeadline() = "ad"
            override fun getBody() = ""
            override fun getCallToAction() = ""
            override fun getIcon(): com.google.android.gms.ads.nativead.NativeAd.Image? = null
            override fun getAdvertiser() = ""
            override fun setOnPaidEventListener(listener: com.google.android.gms.ads.OnPaidEventListener?) {}
        }
        // Pages 1 and 2 each show their stored ad.
        IntroActivity.showNativeAd(activity, ad)
        IntroActivity.showNativeAd(activity, ad)
        // Showing an ad twice leaves a single child, so each show replaces what the frame held.
        assertEquals(1, activity.binding.frNativeAds.childCount)
    }

    @Test
    fun permissionGrantRecordsTypeAndContinueOpensHomeOnce() {
        val controller = Robolectric.buildActivity(PermissionActivity::class.java).setup()
        val activity = controller.get()
        // Before any grant the button reads skip.
        assertEquals(activity.getString(R.string.tt_txt_skip), activity.binding.txtGo.text)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // onPermissionGranted is called directly with the result map a permission request would
        // deliver, and the pause and resume that follow let the screen refresh its state.
        activity.onPermissionGranted(mapOf(Manifest.permission.ACCESS_FINE_LOCATION to true))
        controller.pause().resume()
        // A fine-location grant is recorded as permission type 2 in the data file, and the button
        // changes to continue.
        assertEquals(2, app.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("type_permission", 0))
        assertEquals(activity.getString(R.string.txt_countinue), activity.binding.txtGo.text)
        activity.binding.txtGo.performClick()
        idle(1)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // Continuing also sets the first-run flag that later sends the intro straight to Home.
        assertTrue(app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).getBoolean("KEY_OPEN_FIRST_CLICK3", false))
    }
}
