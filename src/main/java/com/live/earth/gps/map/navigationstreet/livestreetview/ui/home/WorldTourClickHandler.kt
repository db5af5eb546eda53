/*
 * Opens the world tour screen from its home card through activity.launcher. It puts the inter_home
 * interstitial with LoadInterWorldTourCallback first when home card interstitials are enabled, ads
 * are allowed and the ad interval has passed. No permission is checked.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.content.Intent
import android.view.View
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.worldTour.WorldTourActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.nlbn.ads.util.Admob

class WorldTourClickHandler(
    private val activity: MainActivity,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (!AdsConfig.isInterHomeCardsEnabled) {
            val worldTourActivity = Intent(activity, WorldTourActivity::class.java)
            activity.launcher.launch(worldTourActivity)
        } else {
            // Interstitial readiness is not part of this check, matching the favourites and
            // near-me handlers.
            if (Constant.canShowAds(activity) && AdsConfig.isAdIntervalElapsed(activity)) {
                // Nothing is launched on this branch. The callback receives only the activity.
                Admob.getInstance().showInterstitial(activity, activity.getString(R.string.inter_home), LoadInterWorldTourCallback(activity))
            } else {
                val worldTourActivity = Intent(activity, WorldTourActivity::class.java)
                activity.launcher.launch(worldTourActivity)
            }
        }
    }
}
