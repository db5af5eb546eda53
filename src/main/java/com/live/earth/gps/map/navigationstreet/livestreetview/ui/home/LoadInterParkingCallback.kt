/*
 * Takes the user to the parking location list after an interstitial ad attempt finishes, so the
 * list opens both when the ad could not load and when it was shown and dismissed.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.content.Intent
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.parking.ListParkingLocationActivity
import com.nlbn.ads.callback.AdCallback

/**
 * Opens ListParkingLocationActivity: onAdFailedToLoad() goes through context.launcher, and onAdClosed() uses a plain
 * startActivity call instead.
 */
class LoadInterParkingCallback(private val context: MainActivity) : AdCallback() {
    /**
     * Each callback builds its Intent from this class, and neither one attaches extras before
     * starting the screen.
     */
    private val targetActivity = ListParkingLocationActivity::class.java
    override fun onAdFailedToLoad() {
        val intent = Intent(context, targetActivity)
        context.launcher.launch(intent)
    }

    override fun onAdClosed() {
        val intent = Intent(context, targetActivity)
        context.startActivity(intent)
    }
}
