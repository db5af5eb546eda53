/*
 * Routes a tap on a map-type entry. If fine location is granted, it calls
 * MainActivity.openDrivingRouteWithAd with a mode chosen from the model's id. If not, it shows the
 * multiple-permission dialog and opens nothing. Because it is a (TypeMapModel) -> Unit, an
 * instance can be passed wherever such a click lambda is expected.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.Manifest
import com.live.earth.gps.map.navigationstreet.livestreetview.dialog.RequestMultiplePermissionDialog
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.hasPermissions
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.mapType.TypeMapModel
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant

class MapTypeClickHandler(private val activity: MainActivity) : (TypeMapModel) -> Unit {
    override fun invoke(model: TypeMapModel) {
        // ACCESS_FINE_LOCATION is the only entry in the array, so it alone decides the branch.
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        if (activity.hasPermissions(permissions)) {
            // Only id 1 gets TYPE_TRAFFIC. Every other id, including 0 and negatives, gets
            // TYPE_SATELLITE.
            if (model.id == 1) {
                MainActivity.openDrivingRouteWithAd(activity, Constant.TYPE_TRAFFIC)
            } else {
                MainActivity.openDrivingRouteWithAd(activity, Constant.TYPE_SATELLITE)
            }
        } else {
            RequestMultiplePermissionDialog.show(activity, activity.supportFragmentManager)
        }
    }
}
