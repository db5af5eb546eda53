/*
 * Handles map taps and keyboard visibility for AddParkingLocationActivity, keeping all state on
 * the activity's marker, map, binding and handler. A tap recentres the camera first, then replaces
 * the marker with one at the tapped point and opens its info window. Opening the keyboard hides
 * rlNative, and closing it posts ActivityTask code 5 after 100 ms.
 */
package parking

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.setGone
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.parking.AddParkingLocationActivity
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import tasks.ActivityTask

class ParkingMapListener(val activity: AddParkingLocationActivity) : GoogleMap.OnMapClickListener, KeyboardVisibilityEventListener {
    /**
     * Here the camera moves before the marker is replaced, which is the reverse of the order in
     * the two favourite listeners.
     */
    override fun onMapClick(latLng: LatLng) {

        // Move Camera to Location
        activity.moveCamera(latLng.latitude, latLng.longitude)

        // If Marker Is Already Placed Then We Remove It
        if (activity.marker != null) {
            activity.marker!!.remove()
        }
        // The marker drawable is rendered to an 88x88 bitmap, scaled with filtering to 120x120 and
        // wrapped in a BitmapDrawable before conversion to a map icon.
        val icon: BitmapDescriptor = AddParkingLocationActivity.toBitmapDescriptor(
            BitmapDrawable(
                activity.resources,
                Bitmap.createScaledBitmap(activity.resources.getDrawable(R.drawable.ic_map_marker)!!.toBitmap(88, 88), 120, 120, true)
            )
        )
        // Because of the safe call, a null map leaves marker null, so the old marker is removed
        // with nothing in its place.
        activity.marker = activity.map?.addMarker(
            MarkerOptions().position(LatLng(latLng.latitude, latLng.longitude)).icon(icon)
        )


        // Show Marker Info Window
        if (activity.marker != null) {
            activity.marker!!.showInfoWindow()
        }
    }

    override fun onVisibilityChanged(isOpen: Boolean) {
        val binding = activity.binding
        if (isOpen) {
            binding.rlNative.setGone()
        } else {
            // Handling of the keyboard-closed case is deferred 100 ms through the activity's
            // handler instead of running inline.
            activity.handler.postDelayed(ActivityTask(activity, 5), 100)
        }
    }
}
