/*
 * Continues to the world tour screen once an interstitial ad attempt ends. The screen opens
 * whether the ad failed to load or was shown and closed.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.content.Intent
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.worldTour.WorldTourActivity
import com.nlbn.ads.callback.AdCallback

/**
 * Opens WorldTourActivity: onAdFailedToLoad() routes through context.launcher, and onAdClosed() calls startActivity
 * directly without it.
 */
class LoadInterWorldTourCallback(private val context: MainActivity) : AdCallback() {

    /**
     * Each path builds its own Intent from this class, and neither adds any extras.
     */
    private val targetActivity = WorldTourActivity::class.java

    override fun onAdFailedToLoad() {
        val intent = Intent(context, targetActivity)
        context.launcher.launch(intent)
    }

    override fun onAdClosed() {
        context.startActivity(Intent(context, targetActivity))
    }
}
