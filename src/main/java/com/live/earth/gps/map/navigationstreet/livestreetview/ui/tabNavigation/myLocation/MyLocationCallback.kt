/*
 * Receives AirLocation results for MyLocationActivity: a fix is copied into the activity's
 * coordinates and the camera is moved, with a marker added only while myLocationRequested is
 * false. A failure shows a short toast.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.myLocation

import android.location.Location
import android.widget.Toast
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import cyteno.com.airlocationlibrary.AirLocation

class MyLocationCallback(private val activity: MyLocationActivity) : AirLocation.Callbacks {

    override fun onSuccess(location: Location) {
        try {
            activity.latitude = location.latitude
            activity.longitude = location.longitude
            activity.moveCamera(activity.latitude, activity.longitude)
            if (!activity.myLocationRequested) {
                MyLocationActivity.addCurrentLocationMarker(activity)
            }
        } catch (e: java.lang.Exception) {
            // Any exception, such as map!! in addCurrentLocationMarker before the map is ready, is
            // printed and dropped, and the coordinates already stored stay in place.
            e.printStackTrace()
        }
    }

    override fun onFailed(locationFailedEnum: AirLocation.LocationFailedEnum) {
        Toast.makeText(activity, activity.getString(R.string.custom_toast_create_zone_Failed_get_current_position),Toast.LENGTH_SHORT).show()
    }
}
