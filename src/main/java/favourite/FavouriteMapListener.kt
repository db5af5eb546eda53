/*
 * Handles map taps and keyboard visibility for AddFavouriteActivity by working directly on the
 * activity's marker, map, binding and mainHandler fields. A tap removes the current marker, adds
 * one at the tapped point with the scaled marker icon, opens its info window and moves the camera
 * there. Opening the keyboard hides rlNative at once, while closing it posts ActivityTask code 2
 * after 100 ms.
 */
package favourite

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.setGone
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite.AddFavouriteActivity
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import tasks.ActivityTask

class FavouriteMapListener(val activity: AddFavouriteActivity) : GoogleMap.OnMapClickListener,
    KeyboardVisibilityEventListener {
    override fun onMapClick(latLng: LatLng) {
        val lat = latLng.latitude
        val lng = latLng.longitude
        // Removing the old marker before adding a new one keeps at most one marker from this
        // listener on the map.
        if (activity.marker != null) {
            activity.marker!!.remove()
        }

        // Marker icon: drawable rendered at 88x88, then scaled to 120x120
        val icon =
            AddFavouriteActivity.drawableToDescriptor(BitmapDrawable(activity.resources, Bitmap.createScaledBitmap(activity.resources.getDrawable(R.drawable.ic_map_marker)!!.toBitmap(88, 88), 120, 120, true)))
        // With a null map the safe call yields null, which leaves marker null after the old one
        // was removed.
        activity.marker = activity.map?.addMarker(MarkerOptions().position(LatLng(lat, lng)).icon(icon))
        // This null check covers that case, so showInfoWindow runs only on a marker that was
        // actually added.
        if (activity.marker != null) {
            activity.marker!!.showInfoWindow()
        }

        activity.moveCameraTo(latLng.latitude, latLng.longitude)
    }

    override fun onVisibilityChanged(isOpen: Boolean) {
        val binding = activity.binding
        if (isOpen) {
            binding.rlNative.setGone()
        } else {
            // The hidden state is set inline, but the closed case goes through mainHandler with a
            // 100 ms delay as its own posted message.
            activity.mainHandler.postDelayed(ActivityTask(activity, 2), 100)
        }
    }
}
