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

/**
 * Click handler for the voice route entry. It opens the same DrivingRouteActivity as the driving
 * route handler and is told apart only by the Constant.VOICE_ROUTE extra.
 */
class VoiceRouteClickHandler(
    private val activity: MainActivity,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val requestPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        if (activity.hasPermissions(requestPermissions)) {
            if (!AdsConfig.isInterHomeCardsEnabled) {
                val drivingRouteIntent = Intent(activity, DrivingRouteActivity::class.java)
                // The extra uses Constant.VOICE_ROUTE as both key and value. It is set on both
                // direct-launch paths; dropping it makes the intent identical to the driving route
                // one.
                drivingRouteIntent.putExtra(Constant.VOICE_ROUTE, Constant.VOICE_ROUTE)
                activity.launcher.launch(drivingRouteIntent)
            } else {
                // The same three-part check as the driving route handler, but with its own
                // LoadInterVoiceRouteCallback.
                if (Constant.canShowAds(activity) && Admob.getInstance().isInterstitialReady() && AdsConfig.isAdIntervalElapsed(activity)) {
                    Admob.getInstance().showInterstitial(activity, activity.getString(R.string.inter_home), LoadInterVoiceRouteCallback(activity))
                } else {
                    val drivingRouteIntent = Intent(activity, DrivingRouteActivity::class.java)
                    drivingRouteIntent.putExtra(Constant.VOICE_ROUTE, Constant.VOICE_ROUTE)
                    activity.launcher.launch(drivingRouteIntent)
                }
            }
        } else {
            RequestMultiplePermissionDialog.show(activity, activity.supportFragmentManager)
        }
    }
}
