/*
 * Sets up process-wide services when the app starts and supplies ad settings to its Hilt-generated
 * base class. onCreate stores the instance in a static context first, then starts Firebase and
 * Remote Config, restores the saved language, starts Koin with koinModule, and registers an
 * app-open ad callback. That callback updates AdsConfig.lastAdShownTime, which other code can read
 * as a time of the last ad.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview

import android.content.Context
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.live.earth.gps.map.navigationstreet.livestreetview.di.koinModule
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.splash.SplashActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Language
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.Settings
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Adjust
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class Application : Hilt_Application() {

    override fun getAdjustToken(): String {
        return "YOUR_ADJUST_APP_TOKEN"
    }

    override fun getAppOpenAdId(): String {
        // The app-open ad unit id is read from a string resource.
        return getString(R.string.appopen_resume)
    }

    /**
     * Hands the USD amount and event name to the Adjust singleton.
     */
    override fun trackRevenue(valueUSD: Double, eventName: String) {
        Adjust.getInstance().reportRevenue(valueUSD, eventName)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any other setup. Because the field is lateinit, reading it before
        // onCreate throws UninitializedPropertyAccessException.
        context = this
        FirebaseApp.initializeApp(this)
        initRemoteConfig()
        // Falls back to language index 0 when APP_LANGUAGE has not been saved.
        Language.init(
            Settings.getInt(
                "APP_LANGUAGE", 0
            )
        )
        // startKoin may run only once per process; a second call throws. Level.ERROR restricts
        // Koin logging to errors.
        startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@Application)
            modules(koinModule)
        }

        AppOpenManager.getInstance().setLifecycleCallback(object : AdCallback() {
            override fun onAdClosed() {
                // The timestamp is refreshed only when no interstitial is ready; otherwise it
                // keeps its older value.
                if (!Admob.getInstance().isInterstitialReady) {
                    AdsConfig.lastAdShownTime = System.currentTimeMillis()
                }
                Log.e("TAG", "onAdClosed: " + AdsConfig.lastAdShownTime)
            }
        })
        // Tells the app-open manager to leave SplashActivity out.
        AppOpenManager.getInstance().addExcludedActivity(SplashActivity::class.java)
    }

    private fun initRemoteConfig() {
        Log.e("TAG", "initRemoteConfig: " + 3600L)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val builder = FirebaseRemoteConfigSettings.Builder()
        // 3600 seconds is one hour, so fetches made within an hour of the last one are answered
        // from cache.
        builder.setMinimumFetchIntervalInSeconds(3600L)
        val configSettings = builder.build()
        // None of these Tasks is awaited or checked, so a failure here goes unnoticed.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetch()
        remoteConfig.fetchAndActivate()
    }

    companion object {
        /**
         * Exposes the getter as a static method to Java callers.
         */
        @JvmStatic
        lateinit var context: Context
    }


}
