package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.content.Intent
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.myLocation.MyLocationActivity
import com.nlbn.ads.callback.AdCallback

/**
 * Overrides only onNextAction(), so onAdFailedToLoad() keeps AdCallback's own behaviour and starts nothing from this class.
 */
class LoadInterMyLocationCallback(private val context: MainActivity) : AdCallback() {

    private val targetActivity = MyLocationActivity::class.java

    override fun onNextAction() {
        val intent = Intent(context, targetActivity)
        context.startActivity(intent)
    }
}
