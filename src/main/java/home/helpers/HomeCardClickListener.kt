/*
 * Routes taps on home screen cards to an action picked by the constructor's integer code. Code 0
 * records a back count in shared preferences and closes the activity, and code 1 opens settings.
 * Every other code opens a tool screen by the same flow: check a required permission where one
 * applies, then try an interstitial if home-card interstitials are enabled, ads are allowed and
 * the ad interval has elapsed, and otherwise launch the screen through the activity's launcher. A
 * missing permission shows the multiple-permission dialog instead.
 */
package home.helpers

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.dialog.RequestMultiplePermissionDialog
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.hasPermissions
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.home.LoadInterCompassCallback
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.home.LoadInterISDCodesCallback
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.home.LoadInterSTDCodesCallback
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.home.LoadInterSpeedometerCallback
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.home.LoadInterWorldClockCallback
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.home.MainActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.setting.SettingActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.codeISD.CodeISDActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.compass.CompassActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.speedometer.SpeedometerActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.stdCode.STDCodeActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.worldClock.ListWorkClockActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.nlbn.ads.util.Admob

/**
 * The activity supplies preferences, intents, the launcher and the fragment manager; action is
 * fixed per listener, so each card gets its own instance with its own code.
 */
class HomeCardClickListener(private val activity: MainActivity, private val action: Int) :
    View.OnClickListener {

    /**
     * The tapped view is never read; only action decides what happens.
     */
    override fun onClick(view: View?) {
        // Codes 0 to 5 have their own branches; any other value, including negatives, falls to the
        // else branch and opens the ISD code screen.
        when (action) {
            0 -> {
                // Count how often the user has left the app, capped at 9
                var numberBack =
                    activity.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE).getInt(
                        "NUMBER_BACK", 0
                    )
                // Once the stored count reaches 9 it is left unchanged, so 8 becomes 9 on the next
                // tap and 9 stays 9.
                if (numberBack < 9) {
                    numberBack++
                    activity.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE).edit()
                        .putInt("NUMBER_BACK", numberBack).apply()
                }
                // finish() runs whether or not the count changed; apply() has already updated the
                // in-memory preferences and writes to disk in the background.
                activity.finish()
            }

            1 -> {
                // Settings opens with a plain startActivity, not through the launcher, and with no
                // ad check.
                activity.startActivity(Intent(activity, SettingActivity::class.java))
            }

            2 -> {
                // Compass requires fine location, and this check runs before any ad logic, so
                // without the grant no interstitial is tried.
                if (hasPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
                    if (AdsConfig.isInterHomeCardsEnabled) {
                        // The interstitial is tried only when all three checks pass. The return
                        // then skips the direct launch, and the screen is handed to
                        // LoadInterCompassCallback instead.
                        if (Constant.canShowAds(activity) && AdsConfig.isAdIntervalElapsed(
                                activity
                            )
                        ) {
                            // Every card passes the same inter_home ad unit string; only the
                            // callback class differs per card.
                            Admob.getInstance().showInterstitial(
                                activity,
                                activity.getString(R.string.inter_home),
                                LoadInterCompassCallback(activity)
                            )
                            return
                        }
                    }
                    val intent = Intent(activity, CompassActivity::class.java)
                    // Without an interstitial the screen opens through the activity's launcher
                    // rather than startActivity, unlike settings.
                    activity.launcher.launch(intent)
                } else {
                    // The dialog is shown with the activity's fragment manager.
                    RequestMultiplePermissionDialog.show(activity, activity.supportFragmentManager)
                }
            }

            // For example, on API 31 the SDK test is true and the permission lookup is skipped; on
            // API 33 the POST_NOTIFICATIONS grant decides.
            3 -> {
                // The speedometer is gated on the notification permission, not on location.
                // Below Android 13 notifications need no runtime grant, so they count as held.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || hasPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS))) {
                    // Same ad gate as the compass branch, reached only after the notification
                    // check passes.
                    if (AdsConfig.isInterHomeCardsEnabled) {
                        if (Constant.canShowAds(activity) && AdsConfig.isAdIntervalElapsed(
                                activity
                            )
                        ) {
                            Admob.getInstance().showInterstitial(
                                activity,
                                activity.getString(R.string.inter_home),
                                LoadInterSpeedometerCallback(activity)
                            )
                            return
                        }
                    }
                    val intent = Intent(activity, SpeedometerActivity::class.java)
                    activity.launcher.launch(intent)
                } else {
                    // The same multiple-permission dialog serves both location and notification
                    // denials.
                    RequestMultiplePermissionDialog.show(activity, activity.supportFragmentManager)
                }
            }

            // World clock has no permission check, so the ad gate is the only branch point before
            // launching.
            4 -> {
                // With home-card interstitials disabled, the inner checks are skipped entirely and
                // the screen opens at once.
                if (AdsConfig.isInterHomeCardsEnabled) {
                    // Both conditions must hold; if either fails, control falls through to the
                    // direct launch below.
                    if (Constant.canShowAds(activity) && AdsConfig.isAdIntervalElapsed(activity)) {
                        Admob.getInstance().showInterstitial(
                            activity,
                            activity.getString(R.string.inter_home),
                            LoadInterWorldClockCallback(activity)
                        )
                        // Returning here keeps the direct launch below from also opening the world
                        // clock while the interstitial callback takes over.
                        return
                    }
                }
                val intent = Intent(activity, ListWorkClockActivity::class.java)
                activity.launcher.launch(intent)
            }

            // STD codes follow the world clock pattern, with LoadInterSTDCodesCallback as the
            // interstitial callback.
            5 -> {
                if (AdsConfig.isInterHomeCardsEnabled) {
                    if (Constant.canShowAds(activity) && AdsConfig.isAdIntervalElapsed(activity)) {
                        Admob.getInstance().showInterstitial(
                            activity,
                            activity.getString(R.string.inter_home),
                            LoadInterSTDCodesCallback(activity)
                        )
                        return
                    }
                }
                val intent = Intent(activity, STDCodeActivity::class.java)
                activity.launcher.launch(intent)
            }

            else -> {
                // This fallback branch for every unmatched code opens ISD codes behind the same ad
                // gate as codes 4 and 5.
                if (AdsConfig.isInterHomeCardsEnabled) {
                    if (Constant.canShowAds(activity) && AdsConfig.isAdIntervalElapsed(activity)) {
                        Admob.getInstance().showInterstitial(
                            activity,
                            activity.getString(R.string.inter_home),
                            LoadInterISDCodesCallback(activity)
                        )
                        return
                    }
                }
                val intent = Intent(activity, CodeISDActivity::class.java)
                activity.launcher.launch(intent)
            }
        }
    }
}
