/*
 * Opens the measurement screen from its home card when fine location permission is granted, and
 * shows the permission dialog otherwise. Once permitted, a disabled home card interstitial setting
 * sends the user straight there through activity.launcher. When the setting is enabled, the ads
 * check chooses between the inter_home interstitial with LoadInterMeasurementCallback and the same
 * direct launch.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.Manifest
import android.content.Intent
import android.view.View
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.dialog.RequestMultiplePermissionDialog
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.hasPermissions
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.measurement.MeasurementActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.nlbn.ads.util.Admob

class MeasurementClickHandler(
    private val activity: MainActivity,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The permission gate comes first, so a user without fine location reaches neither the
        // screen nor the interstitial from this card.
        val requestPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        if (activity.hasPermissions(requestPermissions)) {
            if (!AdsConfig.isInterHomeCardsEnabled) {
                val measurementIntent = Intent(activity, MeasurementActivity::class.java)
                activity.launcher.launch(measurementIntent)
            } else {
                // Admob.getInstance().isInterstitialReady() is part of the gate here, as in the my-location and route
                // handlers. Any false condition launches the screen directly.
                if (Constant.canShowAds(activity) && Admob.getInstance().isInterstitialReady() && AdsConfig.isAdIntervalElapsed(activity)) {
                    // Nothing is launched here. The measurement screen opens afterwards only if
                    // LoadInterMeasurementCallback opens it.
                    Admob.getInstance().showInterstitial(activity, activity.getString(R.string.inter_home), LoadInterMeasurementCallback(activity))
                } else {
                    val measurementIntent = Intent(activity, MeasurementActivity::class.java)
                    activity.launcher.launch(measurementIntent)
                }
            }
        } else {
            // The tap is not retried after the dialog closes.
            RequestMultiplePermissionDialog.show(activity, activity.supportFragmentManager)
        }
    }
}
