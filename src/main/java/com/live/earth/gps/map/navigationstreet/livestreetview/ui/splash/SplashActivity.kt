/*
 * Splash screen that sets up Firebase Remote Config, saves the banner_collapse flag to the "data"
 * preferences, and starts an in-app update check whose listener picks the next step. Once the
 * update step finishes with a network connection, consent is settled and SplashActivityRunnable
 * code 0 runs. An AdCallback is also set, so that closing the app-open ad shown from onResume
 * opens LanguageActivity. Without a network, code 1 runs after three seconds. Lifecycle hooks pass
 * calls on to InAppUpdate, and the nested callbacks fill AdsConfig fields with preloaded native
 * ads.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.splash

import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import callbacks.FunctionSuccessListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.live.earth.gps.map.navigationstreet.livestreetview.InAppUpdate
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.InstallUpdatedListener
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivitySplashBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.language.LanguageActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import app.splash.listeners.SplashActivityRunnable

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun initView() {
        val remote = FirebaseRemoteConfig.getInstance()
        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        // With a 3600-second minimum interval, fetches within an hour are served from the cache
        // rather than the network.
        settingsBuilder.setMinimumFetchIntervalInSeconds(3600L)
        remote.setConfigSettingsAsync(settingsBuilder.build())
        remote.fetch()
        remote.fetchAndActivate()
        // Completion is handed to FunctionSuccessListener with code 0.
        remote.fetchAndActivate().addOnCompleteListener(FunctionSuccessListener(this, 0))

        // The fetch is asynchronous, so this read returns the values activated earlier, or false
        // on a first run.
        val isShowCollapseBanner = remote.getBoolean("banner_collapse")
        val pref =
            getSharedPreferences("data", MODE_PRIVATE)
        val editor = pref.edit()
        editor.putBoolean("banner_collapse", isShowCollapseBanner)
        // commit writes synchronously, so the flag is stored before initView goes on.
        editor.commit()
        inAppUpdate = InAppUpdate(this,
            remote.getBoolean("force_update"),
            object : InstallUpdatedListener {
                override fun onInstallUpdated() {
                    if (Constant.isNetworkAvailable(this@SplashActivity)) {

                        // This callback is stored rather than used here, and it takes effect when
                        // onResume passes it to showAppOpenAd.
                        adCallback = object : AdCallback() {
                            override fun onAdClosed() {
                                val intent = Intent(this@SplashActivity, LanguageActivity::class.java)
                                // Clearing the task leaves the splash out of the back stack, and
                                // the first-open flag is turned off only after navigation.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                startActivity(intent)
                                finish()
                                val sharedPref =
                                    getSharedPreferences(packageName, MODE_PRIVATE)
                                if (sharedPref.getBoolean(
                                        "KEY_FIRST_OPEN_APP",
                                        true
                                    )
                                ) {
                                    val editor = sharedPref.edit()
                                    editor.putBoolean("KEY_FIRST_OPEN_APP", false)
                                    editor.apply()
                                }
                            }
                        }

                        val consentHelper = ConsentHelper.getInstance(this@SplashActivity)
                        // Consent information is reset only when ads cannot be requested and no
                        // privacy options are required.
                        if (!consentHelper.canRequestAds()) {
                            if (!consentHelper.isPrivacyOptionsRequired()) consentHelper.consentInformation?.reset()
                        }
                        consentHelper.runUpdateOrShow(
                            this@SplashActivity,
                            SplashActivityRunnable(this@SplashActivity, 0)
                        )
                    } else {
                        // Offline path: code 1 runs after 3000 ms on a Handler bound to the
                        // calling thread's looper.
                        Handler().postDelayed(SplashActivityRunnable(this@SplashActivity, 1), 3000)
                    }
                }
            })

    }


    override fun inflateBinding(layoutInflater: LayoutInflater): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    /**
     * Set in initView and used by onActivityResult, onResume and onDestroy.
     */
    var inAppUpdate: InAppUpdate? = null
    /**
     * Stays null until onInstallUpdated runs with a network connection, so early onResume calls
     * pass null.
     */
    var adCallback: AdCallback? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (inAppUpdate != null) {
            // Leave the splash when the update flow was not accepted
            if (requestCode == inAppUpdate!!.requestCode) {
                // Any result other than RESULT_OK, including a cancel, closes the splash.
                if (resultCode != RESULT_OK) {
                    finish()
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        inAppUpdate?.onStop()

        // onStop makes the same call, so it runs on every stop as well as on destroy.
        Admob.getInstance().initialize()

    }

    override fun onResume() {
        super.onResume()

        inAppUpdate?.onResume()
        // Runs on every resume, including a return from the update flow.
        Admob.getInstance().showAppOpenAd(this, adCallback)
    }

    override fun onStop() {
        super.onStop()
        Admob.getInstance().initialize()
    }


    /**
     * Stores a loaded ad in a shared static field for a later screen; a failed load leaves the
     * previous value in place.
     */
    class PreloadNativeLanguageCallback : NativeCallback() {

        override fun onNativeAdLoaded(nativeAd: NativeAd) {
            AdsConfig.nativeAdLanguage1 = nativeAd
        }

        override fun onAdFailedToLoad() {}
    }


    class PreloadNativeLanguageSelectCallback : NativeCallback() {
        override fun onNativeAdLoaded(nativeAd: NativeAd) {
            AdsConfig.nativeAdLanguageSelect = nativeAd
        }

        override fun onAdFailedToLoad() {
        }
    }


    fun preloadNativeLanguage() {
        // The ad unit id comes from a string resource, and the result lands in
        // AdsConfig.nativeAdLanguage1.
        Admob.getInstance().loadNativeAd(PreloadNativeLanguageCallback(), this, getString(R.string.native_language1))
    }

    fun preloadNativeLanguageSelect() {
        // Same as preloadNativeLanguage, but with a different ad unit, filling
        // AdsConfig.nativeAdLanguageSelect.
        Admob.getInstance().loadNativeAd(PreloadNativeLanguageSelectCallback(), this, getString(R.string.native_language_select))
    }

    fun getRemoteBoolean(key: String): Boolean {
        // Returns false if getting the instance or reading the key throws, the same value an unset
        // key gives.
        return try {
            FirebaseRemoteConfig.getInstance().getBoolean(key)
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
