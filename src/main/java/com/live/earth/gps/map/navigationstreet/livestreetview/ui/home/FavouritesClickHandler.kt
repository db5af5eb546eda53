/*
 * Opens the favourite locations screen from its home card. It shows the inter_home interstitial
 * first when home card interstitials are enabled, ads are allowed and the ad interval has passed.
 * No location permission is checked.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.content.Intent
import android.view.View
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite.FavouriteLocationActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.nlbn.ads.util.Admob

class FavouritesClickHandler(
    private val activity: MainActivity,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (!AdsConfig.isInterHomeCardsEnabled) {
            val favouritesIntent = Intent(activity, FavouriteLocationActivity::class.java)
            activity.launcher.launch(favouritesIntent)
        } else {
            // Interstitial readiness is not checked here, so showInterstitial is called whenever
            // these two checks pass.
            if (Constant.canShowAds(activity) && AdsConfig.isAdIntervalElapsed(activity)) {
                Admob.getInstance().showInterstitial(activity, activity.getString(R.string.inter_home), LoadInterFavouritesCallback(activity))
            } else {
                val favouritesIntent = Intent(activity, FavouriteLocationActivity::class.java)
                activity.launcher.launch(favouritesIntent)
            }
        }
    }
}
