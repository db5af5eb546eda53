/*
 * Opens the near-me screen from its home card through activity.launcher. It inserts the inter_home
 * interstitial, with LoadInterNearMeCallback, when home card interstitials are enabled, ads are
 * allowed and the ad interval has passed. No permission is checked before either path.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.content.Intent
import android.view.View
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.nearMe.NearMeActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.nlbn.ads.util.Admob

class NearMeClickHandler(
    private val activity: MainActivity,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (!AdsConfig.isInterHomeCardsEnabled) {
            val nearLocationIntent = Intent(activity, NearMeActivity::class.java)
            activity.launcher.launch(nearLocationIntent)
        } else {
            // Only these two checks gate the inter_home path here; Admob.getInstance().isInterstitialReady() is not consulted.
            if (Constant.canShowAds(activity) && AdsConfig.isAdIntervalElapsed(activity)) {
                // The near-me screen is not launched on this branch. Only the callback gets the
                // activity.
                Admob.getInstance().showInterstitial(activity, activity.getString(R.string.inter_home), LoadInterNearMeCallback(activity))
            } else {
                val nearLocationIntent = Intent(activity, NearMeActivity::class.java)
                activity.launcher.launch(nearLocationIntent)
            }
        }
    }
}
