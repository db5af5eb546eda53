package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.content.Intent
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.countryInfo.CountryInfoActivity
import com.nlbn.ads.callback.AdCallback

/**
 * Unlike most of these callbacks, both onAdFailedToLoad() and onAdClosed() here use plain startActivity rather than
 * context.launcher.
 */
class LoadInterCountryInfoCallback(private val context: MainActivity) : AdCallback() {
    private val targetActivity = CountryInfoActivity::class.java

    override fun onAdFailedToLoad() {
        context.startActivity(Intent(context, targetActivity))
    }

    override fun onAdClosed() {
        context.startActivity(Intent(context, targetActivity))
    }
}
