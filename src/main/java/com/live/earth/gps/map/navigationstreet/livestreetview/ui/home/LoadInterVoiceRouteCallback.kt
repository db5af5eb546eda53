/*
 * Opens DrivingRouteActivity after an interstitial ad attempt, marking the intent with a
 * Constant.VOICE_ROUTE extra. A failed load launches through MainActivity's launcher, while a
 * closed ad uses startActivity.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.content.Intent
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.drivingRoute.DrivingRouteActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.nlbn.ads.callback.AdCallback

class LoadInterVoiceRouteCallback(
    private val context: MainActivity
) : AdCallback() {

    private val targetActivity = DrivingRouteActivity::class.java

    override fun onAdFailedToLoad() {
        val intent = Intent(context, targetActivity)
        // The constant serves as both key and value. Both callbacks add it, so the extra is
        // present on either path.
        intent.putExtra(Constant.VOICE_ROUTE, Constant.VOICE_ROUTE)
        context.launcher.launch(intent)
    }

    override fun onAdClosed() {
        val intent = Intent(context, targetActivity)
        intent.putExtra(Constant.VOICE_ROUTE, Constant.VOICE_ROUTE)
        context.startActivity(intent)
    }
}
