/*
 * Handles back presses on the compass screen: in mode 0 it reads a stored press count to choose
 * between the back-to-home dialog and closing the activity, and in any other mode it only closes
 * the activity.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.compass

import android.view.View
import com.live.earth.gps.map.navigationstreet.livestreetview.util.BackToHomeDialog
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.SharePrefUtils
import com.nlbn.ads.util.Admob

class CompassBackClickListener(
    private val activity: CompassActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            // Mode 0 may show the back-to-home dialog on every other press; other modes just close
            0 -> {
                when {
                    // The dialog needs both a ready interstitial and an even count, e.g. count 0
                    // with the ad ready shows it, while count 0 with no ad closes the screen.
                    Admob.getInstance().isInterstitialReady() &&
                        SharePrefUtils.getBackHomeClickCount(activity) % 2 == 0 -> {
                        BackToHomeDialog.show(
                            activity,
                            activity.supportFragmentManager,
                            CompassFinishAction(activity)
                        )
                    }

                    else -> {
                        activity.finish()
                        // Only this branch raises the count, so the dialog path leaves it
                        // unchanged.
                        SharePrefUtils.incrementBackHomeClickCount(activity)
                    }
                }


            }

            else -> {
                activity.finish()
            }
        }
    }
}
