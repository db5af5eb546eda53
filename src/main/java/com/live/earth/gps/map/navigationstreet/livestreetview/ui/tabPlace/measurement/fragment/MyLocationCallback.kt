/*
 * Receives AirLocation results for AreaFragment. On success it stores the position in the
 * fragment, zooms the map there at level 17 and draws the marker. On failure it shows a short
 * toast.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.measurement.fragment

import android.location.Location
import android.widget.Toast

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.live.earth.gps.map.navigationstreet.livestreetview.R

import cyteno.com.airlocationlibrary.AirLocation

class MyLocationCallback(private val fragment: AreaFragment) : AirLocation.Callbacks {
    override fun onFailed(locationFailedEnum: AirLocation.LocationFailedEnum) {
        fragment.apply {
            Toast.makeText(requireActivity(), getString(R.string.custom_toast_create_zone_Failed_get_current_position), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSuccess(location: Location) {
        // Any exception from the fragment, such as drawMarker running before the map is ready, is
        // printed and dropped. By then latitude, longitude and currentLatLng may already hold the
        // new position.
        try {
            fragment.apply {
                latitude = location.latitude
                longitude = location.longitude
                currentLatLng = LatLng(latitude,longitude)
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude,longitude),17F))
                drawMarker()
            }
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

}
