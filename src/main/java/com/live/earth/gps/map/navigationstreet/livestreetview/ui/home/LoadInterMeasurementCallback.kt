/*
 * Moves the user on to the measurement screen after an interstitial ad attempt, so that screen
 * opens whether the ad never loaded or was shown and then closed.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.content.Intent
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.measurement.MeasurementActivity
import com.nlbn.ads.callback.AdCallback

/**
 * Opens MeasurementActivity: onAdFailedToLoad() routes through context.launcher, and onAdClosed() calls startActivity
 * directly without it.
 */
class LoadInterMeasurementCallback(private val context: MainActivity) : AdCallback() {
    /**
     * Both callbacks create their own Intent from this class, and neither of them attaches any
     * extras.
     */
    private val targetActivity = MeasurementActivity::class.java
    override fun onAdFailedToLoad() {
        val intent = Intent(context, targetActivity)
        context.launcher.launch(intent)
    }

    override fun onAdClosed() {
        val intent = Intent(context, targetActivity)
        context.startActivity(intent)
    }
}
