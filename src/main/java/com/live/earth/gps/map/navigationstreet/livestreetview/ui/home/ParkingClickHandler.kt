/*
 * Opens the parking location list from its home card when fine location permission is held, and
 * shows the permission dialog otherwise. With permission, the home card interstitial setting,
 * whether ads are allowed and the ad interval choose between a direct launch through
 * activity.launcher and the inter_home interstitial with LoadInterParkingCallback.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.Manifest
import android.content.Intent
import android.view.View
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.dialog.RequestMultiplePermissionDialog
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.hasPermissions
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.parking.ListParkingLocationActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.nlbn.ads.util.Admob

class ParkingClickHandler(
    private val activity: MainActivity,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The permission check runs before any ad condition, so without ACCESS_FINE_LOCATION this
        // card reaches neither the list nor the ad.
        val requestPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        if (activity.hasPermissions(requestPermissions)) {
            if (!AdsConfig.isInterHomeCardsEnabled) {
                val parkingIntent = Intent(activity, ListParkingLocationActivity::class.java)
                activity.launcher.launch(parkingIntent)
            } else {
                // Unlike the other permission-gated handlers, this check leaves out Admob.getInstance().isInterstitialReady().
                // Only ads being enabled and isAdIntervalElapsed decide the inter_home path.
                if (Constant.canShowAds(activity) && AdsConfig.isAdIntervalElapsed(activity)) {
                    // No intent is built here. Opening the parking list after the ad rests with
                    // LoadInterParkingCallback.
                    Admob.getInstance().showInterstitial(activity, activity.getString(R.string.inter_home), LoadInterParkingCallback(activity))
                } else {
                    val parkingIntent = Intent(activity, ListParkingLocationActivity::class.java)
                    activity.launcher.launch(parkingIntent)
                }
            }
        } else {
            // The tap is not replayed after the dialog.
            RequestMultiplePermissionDialog.show(activity, activity.supportFragmentManager)
        }
    }
}
