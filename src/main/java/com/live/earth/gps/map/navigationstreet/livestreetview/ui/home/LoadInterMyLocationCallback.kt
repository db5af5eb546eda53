/*
 * Sends the user to the my-location screen once an interstitial ad attempt ends. The screen opens
 * both when loading fails and when a displayed ad is dismissed.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.content.Intent
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.myLocation.MyLocationActivity
import com.nlbn.ads.callback.AdCallback

/**
 * Opens MyLocationActivity: onAdFailedToLoad() goes through context.launcher, and onAdClosed() uses plain startActivity.
 */
class LoadInterMyLocationCallback(private val context: MainActivity) : AdCallback() {

    private val targetActivity = MyLocationActivity::class.java

    override fun onAdFailedToLoad() {
        // The Intent is built inline and carries no extras, the same as on the onAdClosed path.
        context.launcher.launch(Intent(context, targetActivity))
    }

    override fun onAdClosed() {
        val intent = Intent(context, targetActivity)
        context.startActivity(intent)
    }
}
