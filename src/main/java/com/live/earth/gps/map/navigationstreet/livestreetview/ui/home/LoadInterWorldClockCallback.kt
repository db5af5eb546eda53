/*
 * Proceeds to the world clock list after an interstitial ad attempt, so the list opens both when
 * no ad loaded and when a shown ad was dismissed.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.content.Intent
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.worldClock.ListWorkClockActivity
import com.nlbn.ads.callback.AdCallback

/**
 * Opens ListWorkClockActivity: onAdFailedToLoad() routes through context.launcher, and onAdClosed() calls startActivity
 * directly without it.
 */
class LoadInterWorldClockCallback(
    private val context: MainActivity
) : AdCallback() {

    /**
     * Both callbacks start this class from a freshly built Intent, and neither attaches any
     * extras.
     */
    private val targetActivity = ListWorkClockActivity::class.java

    override fun onAdFailedToLoad() {
        val intent = Intent(context, targetActivity)
        context.launcher.launch(intent)
    }

    override fun onAdClosed() {
        context.startActivity(Intent(context, targetActivity))
    }
}
