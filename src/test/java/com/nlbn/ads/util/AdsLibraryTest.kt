/*
 * Robolectric tests of the in-tree ad library running on the stub SDKs. Every ad load ends in a
 * "no fill" answer posted to the main looper, and every analytics report becomes a log line that
 * the tests read back through ShadowLog. The tests drive AdmobImpl, AppOpenManagerImpl,
 * FirebaseUtil and AppPurchase through their singletons and move the main looper on with idle to
 * deliver posted results. Two @After methods stop Koin and switch Helper.enabled back off, so
 * neither carries into the next test.
 */
package com.nlbn.ads.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import com.adjust.sdk.AdjustAttribution
import com.google.android.gms.ads.AdValue
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityNearMeLocationBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.NavTestSupport
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.nearMe.NearMeActivity
import com.nlbn.ads.billing.AppPurchase
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.dialog.LoadingAdsDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The in-tree ad library on its stand-ins (no fill everywhere). */
@RunWith(RobolectricTestRunner::class)
class AdsLibraryTest {
    @After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()

    @After
    fun adsOffAgain() {
        Helper.enabled = false
    }

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val admob get() = Admob.getInstance() as AdmobImpl
    /**
     * Runs the main-looper tasks due within the given seconds. With 0 it runs what is already
     * posted, such as the no-fill answer the stub loaders post.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    /** What AdsApplication writes is what AdmobImpl and AppOpenManagerImpl read. */
    @Test
    fun applicationValuesReachTheLibrary() {
        assertSame(app, admob.context)
        // The library's preferences must be the same object as the app's "pref_ads_libs" file, so
        // both sides use one store.
        assertSame(app.getSharedPreferences("pref_ads_libs", Context.MODE_PRIVATE), PreferenceManager.adsPreferences)
        assertTrue(AppOpenManagerImpl.getInstance().appResumeEnabled)
        assertTrue(admob.isNetworkAvailable)
        Helper.enabled = true
        assertFalse(admob.isInterstitialReady) // organic install
        // An attribution with network "Google Ads ACI", handed straight to the listener, flips
        // readiness from false to true.
        AdjustAttributionListener(AdjustImpl.instance).onAttributionChanged(AdjustAttribution().apply { network = "Google Ads ACI" })
        assertTrue(admob.isInterstitialReady)
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertFalse(admob.isNetworkAvailable)
    }

    /** Inside the interval and offline the caller goes on at once; otherwise no fill ends the dialog. */
    @Test
    fun showInterstitialIntervalOfflineAndNoFill() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val calls = ArrayList<String>()
        val callback = object : AdCallback() {
            override fun onNextAction() { calls += "next" }
            override fun onAdClosed() { calls += "closed" }
            override fun onAdFailedToLoad() { calls += "failed" }
        }
        admob.intervalSeconds = 20
        // 15 s since the last ad with a 20 s interval is inside the interval. The callback hears
        // next then closed, and no loading dialog appears.
        admob.lastAdShownTime = System.currentTimeMillis() - 15_000
        admob.showInterstitial(activity, "inter", callback)
        assertEquals(listOf("next", "closed"), calls)
        assertNull(ShadowDialog.getLatestDialog())

        calls.clear()
        // 21 s is past the interval, so a load starts behind a LoadingAdsDialog. idle delivers the
        // posted no fill, which closes the dialog and reports only failed, without next.
        admob.lastAdShownTime = System.currentTimeMillis() - 21_000
        admob.showInterstitial(activity, "inter", callback)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is LoadingAdsDialog && dialog.isShowing)
        idle()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("failed"), calls)

        calls.clear()
        admob.lastAdShownTime = 0
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        admob.showInterstitial(activity, "inter", callback)
        assertEquals(listOf("next", "closed"), calls)
        // The latest dialog is still the one from the second call, so the offline call opened
        // none.
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    /** Three 4,000-micro impressions: events each time, totals in ad_pref, one daily event past 0.01 USD. */
    @Test
    fun paidImpressionsAreLoggedAndTotalled() {
        // Reset first so the daily total starts at zero, whatever earlier tests added.
        AppUtil.dailyRevenue = 0f
        val pref = app.getSharedPreferences("ad_pref", Context.MODE_PRIVATE)
        val value = AdValue(1, "USD", 4000)
        repeat(2) { FirebaseUtil.logPaidAdImpression(app, value, "unit-1", AdType.INTERSTITIAL) }
        // Each impression is 4,000 micros, or 0.004 USD. After two, the micro counter holds 8000
        // and the running total 0.008, still under 0.01, so there is no daily event yet.
        assertEquals(8000f, pref.getFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", -1f))
        assertEquals(0.008f, pref.getFloat("KEY_CURRENT_TOTAL_REVENUE_AD", -1f), 1e-6f)
        assertTrue(logs("FirebaseAnalytics").none { "Daily" in it })

        FirebaseUtil.logPaidAdImpression(app, value, "unit-1", AdType.INTERSTITIAL)
        // The third impression brings the counter to 12000, past 10000 micros (0.01 USD). One
        // daily event is logged with 0.012 and the counter goes back to 0, while the total keeps
        // 0.012.
        assertEquals(0f, pref.getFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", -1f))
        assertEquals(0.012f, pref.getFloat("KEY_CURRENT_TOTAL_REVENUE_AD", -1f), 1e-6f)

        FirebaseUtil.logUserClickAd(app, "unit-1")
        val paid = listOf("nlbn_admob_paid_ad_impression_value", "nlbn_admob_paid_ad_impression")
        val firebase = logs("FirebaseAnalytics")
        // The second word of each log line is the event name. The order is value then impression
        // for each impression, the daily event right after the third, then the click.
        assertEquals(paid + paid + paid + "nlbn_admob_Daily_Ads_Revenue" + "nlbn_admob_event_user_click_ads", firebase.map { it.split(" ")[1] })
        assertTrue(firebase[0].contains("value=0.004") && firebase[0].contains("adunitid=unit-1") && firebase[0].contains("network=INTERSTITIAL"))
        assertTrue(firebase[1].contains("valuemicros=4000.0"))
        assertTrue(firebase[6].contains("value=0.012") && firebase[6].contains("currency=USD"))
        assertTrue(firebase[7].contains("ad_unit_id=unit-1"))
        val fb = listOf("paid_ad_impression_value", "paid_ad_impression")
        // The Facebook logger gets the same sequence, named without the nlbn_admob_ prefix.
        assertEquals(fb + fb + fb + "Daily_Ads_Revenue" + "event_user_click_ads", logs("AppEventsLogger").map { it.split(" ")[1] })
        // Adjust hears the ad revenue, and Application.trackRevenue reports it again as the revenue event.
        val adjust = List(3) { listOf("trackAdRevenue admob_sdk 0.004 USD", "trackEvent YOUR_ADJUST_REVENUE_EVENT_TOKEN 0.004 USD") }.flatten()
        // Only lines starting with track are compared, so any initSdk line the stub logs is left
        // out.
        assertEquals(adjust, logs("Adjust").filter { it.startsWith("track") })
    }

    /** An impression paid in euros is logged in euros. */
    @Test
    fun paidImpressionKeepsItsCurrency() {
        AppUtil.dailyRevenue = 0f
        FirebaseUtil.logPaidAdImpression(app, AdValue(1, "EUR", 12000), "unit-1", AdType.NATIVE)
        val firebase = logs("FirebaseAnalytics")
        // 12000 micros crosses the 0.01 threshold at once from zero. The three lines are therefore
        // the value, impression and daily events, each in EUR.
        assertEquals(3, firebase.size)
        assertTrue(firebase.all { "currency=EUR" in it })
    }

    /** Nothing is ever purchased, so the library goes on to ask the network, which has no fill. */
    @Test
    fun billingAnswersNotPurchased() {
        assertSame(AppPurchase.getInstance(), AppPurchase.getInstance())
        var failed = false
        admob.loadNativeAd(object : NativeCallback() {
            override fun onAdFailedToLoad() { failed = true }
        }, app, "native")
        idle()
        assertTrue(failed)
        // Exactly one Admob line, the native failure after the billing check found nothing
        // purchased.
        assertEquals(listOf("NativeAd onAdFailedToLoad: No fill."), logs("Admob"))
    }

    /** A screen that handed off to Maps gets no app-open ad on return; an ordinary return asks and hears no fill. */
    @Test
    fun noAppOpenAdOnReturnToAnExcludedScreen() {
        NavTestSupport.fixAt(48.8584, 2.2945)
        val controller = Robolectric.buildActivity(NearMeActivity::class.java).setup()
        idle()
        val manager = AppOpenManagerImpl.getInstance()
        assertNotNull(manager.appOpenAdId)
        // ProcessLifecycleOwner is one per JVM and its activity counts carry over from earlier
        // tests, so the return to the foreground is sent to its registry here.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // The order matters. The activity stops, and idle(1) lets the stop dispatch that
        // ProcessLifecycleOwner delays by 700 ms run first. The registry is then stopped and
        // started by hand, and each later idle runs what the start and resume post, such as an
        // app-open load.
        fun leaveAndReturn() {
            controller.pause().stop()
            idle(1)
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            controller.restart()
            process.handleLifecycleEvent(Lifecycle.Event.ON_START)
            idle()
            controller.resume()
            idle()
        }
        (controller.get().binding as ActivityNearMeLocationBinding).lnGas.performClick()
        leaveAndReturn()
        // No AppOpenManager line at all means no app-open ad was even requested on this return.
        assertEquals(emptyList<String>(), logs("AppOpenManager"))
        assertFalse(manager.isShowingAd)

        leaveAndReturn()
        // The second return is ordinary: one request, answered with no fill, and no ad shown,
        // while the activity keeps running.
        assertEquals(listOf("onAdFailedToLoad: No fill."), logs("AppOpenManager"))
        assertFalse(manager.isShowingAd)
        assertFalse(controller.get().isFinishing)
    }
}
