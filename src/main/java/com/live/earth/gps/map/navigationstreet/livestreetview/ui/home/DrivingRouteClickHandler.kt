/*
 * Opens the driving route screen from its home card once fine location permission is held, and
 * shows the permission dialog otherwise. With permission, the home card setting, interstitial
 * readiness and the ad interval decide between launching through activity.launcher and showing the
 * inter_home interstitial with LoadInterDrivingRouteCallback.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.Manifest
import android.content.Intent
import android.view.View
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.dialog.RequestMultiplePermissionDialog
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.hasPermissions
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.drivingRoute.DrivingRouteActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.nlbn.ads.util.Admob

class DrivingRouteClickHandler(
    private val activity: MainActivity,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Only ACCESS_FINE_LOCATION is passed to hasPermissions. The check runs before any ad
        // logic, so this card never shows the interstitial without the permission.
        val requestPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        if (activity.hasPermissions(requestPermissions)) {
            // With no Constant.VOICE_ROUTE extra, this is the only difference from the voice route
            // handler, which opens the same activity.
            if (!AdsConfig.isInterHomeCardsEnabled) {
                val drivingRouteIntent = Intent(activity, DrivingRouteActivity::class.java)
                // Both direct paths go through activity.launcher rather than startActivity, the
                // same launcher the other location cards use.
                activity.launcher.launch(drivingRouteIntent)
            } else {
                // Three conditions must all hold for the inter_home path, including Admob.getInstance().isInterstitialReady();
                // any false one launches directly.
                if (Constant.canShowAds(activity) && Admob.getInstance().isInterstitialReady() && AdsConfig.isAdIntervalElapsed(activity)) {
                    // No intent is built on this path. Only the callback receives the activity, so
                    // opening the route screen after the ad rests with
                    // LoadInterDrivingRouteCallback.
                    Admob.getInstance().showInterstitial(activity, activity.getString(R.string.inter_home), LoadInterDrivingRouteCallback(activity))
                } else {
                    val drivingRouteIntent = Intent(activity, DrivingRouteActivity::class.java)
                    activity.launcher.launch(drivingRouteIntent)
                }
            }
        } else {
            // The tap is not replayed after the dialog, so the user must tap the card again once
            // permission is granted.
            RequestMultiplePermissionDialog.show(activity, activity.supportFragmentManager)
        }
    }
}
