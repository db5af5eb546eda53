/*
 * Opens the country info screen when its home card is tapped, putting the inter_home interstitial
 * in front of it when home card interstitials are enabled, ads are allowed and the ad interval has
 * passed.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.content.Intent
import android.view.View
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.countryInfo.CountryInfoActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.nlbn.ads.util.Admob

/**
 * As a Function1<View, Unit> it can be passed wherever a (View) -> Unit click lambda is expected,
 * and the clicked view is never read.
 */
class CountryInfoClickHandler(
    private val activity: MainActivity,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (!AdsConfig.isInterHomeCardsEnabled) {
            // Uses plain startActivity rather than activity.launcher, unlike the other home card
            // handlers.
            activity.startActivity(Intent(activity, CountryInfoActivity::class.java))
        } else {
            if (Constant.canShowAds(activity) && AdsConfig.isAdIntervalElapsed(activity)) {
                Admob.getInstance().showInterstitial(activity, activity.getString(R.string.inter_home), LoadInterCountryInfoCallback(activity))
            } else {
                activity.startActivity(Intent(activity, CountryInfoActivity::class.java))
            }
        }
    }
}
