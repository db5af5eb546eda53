/*
 * Opens DrivingRouteActivity after an interstitial ad attempt and tags the intent with the
 * constructor's extra string on both paths. A failed load launches through MainActivity's
 * launcher, while a closed ad uses startActivity.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.content.Intent
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.drivingRoute.DrivingRouteActivity
import com.nlbn.ads.callback.AdCallback

class LoadInterMapViewCallback(
    private val context: MainActivity,
    private val extra: String
) : AdCallback() {

    private val targetActivity = DrivingRouteActivity::class.java

    override fun onAdFailedToLoad() {
        val intent = Intent(context, targetActivity)
        // The same string serves as key and value, so an extra of "abc" adds the pair abc → abc.
        intent.putExtra(extra, extra)
        context.launcher.launch(intent)
    }

    override fun onAdClosed() {
        val intent = Intent(context, targetActivity)
        intent.putExtra(extra, extra)
        context.startActivity(intent)
    }
}
