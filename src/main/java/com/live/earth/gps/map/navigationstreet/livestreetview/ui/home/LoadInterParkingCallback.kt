package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.content.Intent
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.parking.ListParkingLocationActivity
import com.nlbn.ads.callback.AdCallback

/**
 * Opens ListParkingLocationActivity: b() goes through context.launcher, and d() uses a plain
 * startActivity call instead.
 */
class LoadInterParkingCallback(private val context: MainActivity) : AdCallback() {
    private val targetActivity = ListParkingLocationActivity::class.java
    override fun b() {
        val intent = Intent(context, targetActivity)
        context.launcher.launch(intent)
    }

    override fun d() {
        val intent = Intent(context, targetActivity)
        context.startActivity(intent)
    }
}
