/*
 * Forwards to the near-me screen once an interstitial ad attempt is over, so the screen opens
 * after a failed load as well as after a dismissed ad.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.content.Intent
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.nearMe.NearMeActivity
import com.nlbn.ads.callback.AdCallback

/**
 * Opens NearMeActivity: onAdFailedToLoad() goes through context.launcher, and onAdClosed() uses plain startActivity
 * instead.
 */
class LoadInterNearMeCallback(private val context: MainActivity) : AdCallback() {
    private val targetActivity = NearMeActivity::class.java

    /**
     * Neither this path nor onAdClosed adds extras, so the target sees identical intents either
     * way.
     */
    override fun onAdFailedToLoad() {
        val intent = Intent(context, targetActivity)
        context.launcher.launch(intent)
    }

    override fun onAdClosed() {
        context.startActivity(Intent(context, targetActivity))
    }
}
