package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.content.Intent
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite.FavouriteLocationActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.nlbn.ads.callback.AdCallback

class LoadInterFavouritesCallback(private val context: MainActivity) : AdCallback() {
    private val targetActivity = FavouriteLocationActivity::class.java
    override fun onAdFailedToLoad() {
        val intent = Intent(context, targetActivity)
        context.launcher.launch(intent)
    }

    override fun onAdClosed() {
        // Only onAdClosed() clears AdsConfig.isFavouritesReloadEnabled; onAdFailedToLoad() leaves the flag unchanged, so the
        // two paths differ in this side effect.
        AdsConfig.isFavouritesReloadEnabled = false
        val intent = Intent(context, targetActivity)
        context.startActivity(intent)
    }
}
