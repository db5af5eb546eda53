/*
 * Handles AirLocation's result for the home screen. A successful fix is written to MainActivity's
 * latitude, longitude and currentLocation. It is then reverse-geocoded in the device locale, and
 * the first address line is shown in tvLocation. A failed fix only shows a short toast and leaves
 * the stored coordinates as they were.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.location.Geocoder
import android.location.Location
import android.widget.Toast
import com.google.android.gms.maps.model.LatLng
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import cyteno.com.airlocationlibrary.AirLocation
import java.util.Locale

class SyncLocationCallback(private val activity: MainActivity) : AirLocation.Callbacks {

    override fun onSuccess(location: Location) {
        try {
            activity.latitude = location.latitude
            activity.longitude = location.longitude
            // currentLocation is built from the two fields just set, so all three agree before
            // geocoding starts.
            activity.currentLocation = LatLng(activity.latitude, activity.longitude)
            // Show the address of the current position
            val latLng = activity.currentLocation
            val cityName: String?
            val geoCoder = Geocoder(activity, Locale.getDefault())
            // This inner catch keeps a geocoding error, such as an IOException from the geocoder
            // service, from undoing anything. The coordinates stored above remain set.
            try {
                // Up to 5 results are requested, but only addresses[0] is read.
                val addresses = geoCoder.getFromLocation(
                    latLng.latitude, latLng.longitude, 5
                )
                // A null or empty result leaves tvLocation showing its previous text.
                if (addresses != null && addresses.isNotEmpty()) {
                    cityName = addresses[0].getAddressLine(0)
                    activity.binding.tvLocation.text = cityName
                    activity.binding.tvLocation.isSelected = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailed(locationFailedEnum: AirLocation.LocationFailedEnum) {
        Toast.makeText(
            activity,
            activity.getString(R.string.custom_toast_create_zone_Failed_get_current_position),
            Toast.LENGTH_SHORT
        ).show()
    }
}
