/*
 * Runs timed splash-screen steps chosen by action code. Action 0 starts loading the native ads
 * used on the language screens when none is held yet, the slot is enabled in AdsConfig and a
 * network is available. It then asks Admob to show the splash interstitial, which reports to the
 * activity's adCallback. Any other action opens LanguageActivity as a fresh task and finishes the
 * splash.
 */
package app.splash.listeners

import android.content.Context
import android.content.Intent
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.language.LanguageActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.splash.SplashActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.nlbn.ads.util.Admob

class SplashActivityRunnable(
    val activity: SplashActivity,
    val action: Int
) : Runnable {
    companion object {
        private const val ACTION_SHOW_INTERSTITIAL = 0
    }

    override fun run() {
        when (action) {
            ACTION_SHOW_INTERSTITIAL -> {
                // No load starts when an ad is already held or the slot is disabled, so running
                // this again does not make a second request.
                if (AdsConfig.nativeAdLanguage1 == null && AdsConfig.isNativeLanguage1Enabled) {
                    if (Constant.isNetworkAvailable(activity)) {
                        activity.preloadNativeLanguage()
                    }
                }
                // The language-select native ad is only needed on the first launch
                if (activity.getSharedPreferences(
                        activity.packageName,
                        Context.MODE_PRIVATE
                    ).getBoolean("KEY_FIRST_OPEN_APP", true)
                ) {
                    // The key defaults to true, so an install that has never written it counts as
                    // a first launch.
                    if (AdsConfig.nativeAdLanguageSelect == null && AdsConfig.isNativeLanguageSelectEnabled) {
                        if (Constant.isNetworkAvailable(activity)) {
                            activity.preloadNativeLanguageSelect()
                        }
                    }
                }

                // This runs whether or not the preloads started. What happens after the
                // interstitial is up to adCallback.
                Admob.getInstance().showSplashInterstitial(
                    activity, activity.getString(R.string.inter_splash), activity.adCallback
                )
            }

            else -> {
                val intent = Intent(activity, LanguageActivity::class.java)
                // Clearing the task drops the splash and anything beneath it, so pressing back
                // from LanguageActivity leaves the app.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}
