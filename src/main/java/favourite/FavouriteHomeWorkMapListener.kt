/*
 * Reacts to map taps and keyboard changes on AddFavouriteHomeWorkActivity by reading and writing
 * its marker, map, binding and handler. A tap swaps the activity's single marker for a new one at
 * the tapped point and recentres the camera. Opening the keyboard hides the banner area, and
 * closing it schedules the banner's return.
 */
package favourite

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite.AddFavouriteHomeWorkActivity
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import tasks.ActivityTask

class FavouriteHomeWorkMapListener(val activity: AddFavouriteHomeWorkActivity) : KeyboardVisibilityEventListener,
    GoogleMap.OnMapClickListener {
    /**
     * Called with isOpen true when the soft keyboard appears and false when it hides.
     */
    override fun onVisibilityChanged(isOpen: Boolean) {
        if (isOpen) {
            // The banner area is hidden while the keyboard is open; task code 3 shows it again.
            activity.binding.includeLayout.delayedView.visibility = View.GONE
        } else {
            // The banner is not restored here. The delayed task runs 100 ms later as a separate
            // message on the activity's handler.
            activity.handler.postDelayed(ActivityTask(activity, 3), 100)
        }
    }

    override fun onMapClick(latLng: LatLng) {
        // The previous marker is removed first, so repeated taps leave at most one marker from
        // this listener on the map.
        if (activity.marker != null) activity.marker!!.remove()

        // Marker icon: drawable rendered at 88x88, then scaled to 120x120
        val icon =
            AddFavouriteHomeWorkActivity.drawableToDescriptor(BitmapDrawable(activity.resources, Bitmap.createScaledBitmap(activity.resources.getDrawable(R.drawable.ic_map_marker)!!.toBitmap(88, 88), 120, 120, true)))
        // If map is null, addMarker is skipped and marker becomes null, so the old marker is gone
        // and nothing replaces it.
        activity.marker = activity.map?.addMarker(MarkerOptions().position(LatLng(latLng.latitude, latLng.longitude)).icon(icon))
        if (activity.marker != null) activity.marker!!.showInfoWindow()

        // The camera moves only after the marker is placed, using the tapped latitude and
        // longitude.
        activity.moveCamera(latLng.latitude, latLng.longitude)
    }

}
