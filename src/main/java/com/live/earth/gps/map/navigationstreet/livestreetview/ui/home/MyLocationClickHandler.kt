/*
 * Opens the my-location screen from its home card when fine location permission is held, and shows
 * the permission dialog otherwise. With permission, a disabled home card interstitial setting
 * launches the screen directly through activity.launcher. When the setting is enabled, the
 * inter_home interstitial is shown with LoadInterMyLocationCallback if every ad condition holds,
 * and the screen is launched directly otherwise.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.Manifest
import android.content.Intent
import android.view.View
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.dialog.RequestMultiplePermissionDialog
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.hasPermissions
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.myLocation.MyLocationActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.nlbn.ads.util.Admob

class MyLocationClickHandler(
    private val activity: MainActivity,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Only ACCESS_FINE_LOCATION is requested. It is checked before any ad condition is read.
        val requestPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        if (activity.hasPermissions(requestPermissions)) {
            if (!AdsConfig.isInterHomeCardsEnabled) {
                val myIntent = Intent(activity, MyLocationActivity::class.java)
                activity.launcher.launch(myIntent)
            } else {
                // Unlike the favourites, near-me, parking, world tour and country info handlers,
                // this one also requires Admob.getInstance().isInterstitialReady().
                if (Constant.canShowAds(activity) && Admob.getInstance().isInterstitialReady() && AdsConfig.isAdIntervalElapsed(activity)) {
                    // No intent is created on this branch. What follows the ad is left to
                    // LoadInterMyLocationCallback, which gets only the activity.
                    Admob.getInstance().showInterstitial(activity, activity.getString(R.string.inter_home), LoadInterMyLocationCallback(activity))
                } else {
                    val myIntent = Intent(activity, MyLocationActivity::class.java)
                    activity.launcher.launch(myIntent)
                }
            }
        } else {
            // The click is dropped here, so the card has to be tapped again after permission is
            // granted.
            RequestMultiplePermissionDialog.show(activity, activity.supportFragmentManager)
        }
    }
}
