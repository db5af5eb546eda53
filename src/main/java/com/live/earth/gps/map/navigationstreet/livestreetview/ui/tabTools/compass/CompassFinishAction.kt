/*
 * A function object that, when invoked, finishes the compass activity and then increments the
 * back-home click count through SharePrefUtils.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.compass

import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.SharePrefUtils

class CompassFinishAction(private val activity: CompassActivity) :

    () -> Unit {
    override fun invoke() {
        activity.finish()
        SharePrefUtils.incrementBackHomeClickCount(activity)
    }

}
