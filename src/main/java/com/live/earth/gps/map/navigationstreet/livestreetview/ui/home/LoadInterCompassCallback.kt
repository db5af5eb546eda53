package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.content.Intent
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.compass.CompassActivity
import com.nlbn.ads.callback.AdCallback

/**
 * Both overrides open CompassActivity: onAdFailedToLoad() routes the intent through context.launcher, while onAdClosed()
 * uses plain startActivity.
 */
class LoadInterCompassCallback(private val context: MainActivity) : AdCallback() {
    private val targetActivity = CompassActivity::class.java
    override fun onAdFailedToLoad() {
        val intent = Intent(context, targetActivity)
        context.launcher.launch(intent)
    }

    override fun onAdClosed() {
        val intent = Intent(context, targetActivity)
        context.startActivity(intent)
    }
}
