/*
 * Opens DrivingRouteActivity after an interstitial ad attempt, whichever way it ends: a failed
 * load launches it through the hosting MainActivity's launcher.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.content.Intent
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.drivingRoute.DrivingRouteActivity
import com.nlbn.ads.callback.AdCallback

class LoadInterDrivingRouteCallback(private val context: MainActivity) : AdCallback() {

    private val targetActivity = DrivingRouteActivity::class.java

    override fun onAdFailedToLoad() {
        val intent = Intent(context, targetActivity)
        context.launcher.launch(intent)
    }

    /**
     * A dismissed ad opens the same screen with a plain startActivity call, bypassing the
     * launcher.
     */
    override fun onAdClosed() {
        context.startActivity(Intent(context, targetActivity))
    }
}
