/*
 * Routes activity-result, keyboard-visibility and map-click callbacks to the object held in
 * target. For the first two callbacks, the integer kind chooses both which screen type and which
 * action. Each branch casts target to the type it expects, so the kind given at construction must
 * match the target, or the cast throws ClassCastException. Map clicks ignore kind and always treat
 * target as a DistanceFragment: they add a marker, draw a segment from the previous point and
 * refresh the distance total.
 */
package androidx.core.view.inputmethod

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.setGone
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.home.MainActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite.FavouriteLocationActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.countryInfo.CountryInfoActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.measurement.fragment.DistanceFragment
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.worldTour.WorldTourActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.codeISD.CodeISDActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.worldClock.ListWorkClockActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import tasks.ActivityTask
import kotlin.jvm.functions.Function1
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

// One callback object for many call sites: [kind] selects which body runs for [target].
class MultiplexListener(
    val target: Any?,
    val kind: Int
) : ActivityResultCallback<Any?>,
    KeyboardVisibilityEventListener,
    GoogleMap.OnMapClickListener {

    /**
     * Kinds 4, 18, 19 and 20 have their own branches, and every other value falls to the last
     * branch.
     */
    override fun onActivityResult(result: Any?) {
        when (this.kind) {
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = this@MultiplexListener.target as Function1<ActivityResult, Unit>
                // The result is handed unchanged to the stored function.
                callback.invoke(result as ActivityResult)
                return
            }
            18 -> {
                val activity = this@MultiplexListener.target as BaseActivity<*>
                @Suppress("UNCHECKED_CAST")
                val permissions = result as Map<String, Boolean>
                // all returns true for an empty map, so a result with no entries counts as
                // granted.
                if (permissions.entries.all { it.value }) {
                    activity.onPermissionGranted(permissions)
                }
                else {
                    activity.onPermissionDenied(permissions)
                }
            }
            19 -> {
                val activity = this@MultiplexListener.target as MainActivity
                activity.loadNativeHome1Ad()
                activity.loadNativeHome2Ad()
                return
            }
            20 -> {
                val activity = this@MultiplexListener.target as FavouriteLocationActivity
                activity.loadFavourites()
                return
            }
            else -> {
                // Any unmatched kind is handled as a WorldTourActivity, so another target type
                // paired with such a kind fails at this cast.
                val activity = this@MultiplexListener.target as WorldTourActivity
                val adapter = activity.adapter
                if (adapter != null) {
                    // Only the first tour ad slot is filled from AdsConfig, and the other two are
                    // cleared before the list is redrawn.
                    adapter.nativeAdTour1 = AdsConfig.nativeTour1
                    adapter.nativeAdTour2 = null
                    adapter.nativeAdTour3 = null
                }

                // The adapter is read again, and the list is notified only when one exists; with a
                // null adapter nothing is redrawn.
                val refreshed = activity.adapter
                if (refreshed != null) {
                    refreshed.notifyDataSetChanged()
                    return
                }
            }
        }
    }

    override fun onVisibilityChanged(isOpen: Boolean) {
        // Kinds 21 and 24 name specific screens, and any other kind is treated as
        // ListWorkClockActivity.
        when (kind) {
            21 -> {
                val activity = target as CountryInfoActivity
                if (isOpen) {
                    val rlNative = activity.binding.rlNative
                    rlNative.setGone()
                } else {
                    // Closing the keyboard posts the activity's task to its handler 100 ms later
                    // rather than acting at once.
                    activity.handler.postDelayed(ActivityTask(activity, 4), 100L)
                }
            }
            24 -> CodeISDActivity.updateNativeAdVisibility(target as CodeISDActivity, isOpen)
            else -> {
                val activity = target as ListWorkClockActivity
                if (isOpen) {
                    val rlNative = activity.binding.rlNative
                    activity.hideAds(rlNative)
                } else {
                    // Same delayed path as kind 21, with its own task number.
                    activity.handler.postDelayed(ActivityTask(activity, 6), 100L)
                }
            }
        }
    }

    override fun onMapClick(point: LatLng) {
        val fragment = this@MultiplexListener.target as DistanceFragment
        // The marker icon is scaled to 40 by 40 pixels and anchored at its centre, so it sits on
        // the tapped point.
        val drawable = fragment.resources.getDrawable(R.mipmap.ic_maker_measurement)
        val bitmap = Bitmap.createScaledBitmap((drawable as BitmapDrawable).bitmap, 40, 40, false)
        val googleMap = fragment.googleMap
        if (googleMap != null) {
            googleMap.addMarker(MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(bitmap)).position(point))
        }

        // A line is drawn only from the second tap on, linking the previous tap to this one with a
        // geodesic segment 20 pixels wide.
        if (fragment.selectedPoint != null) {
            val map = fragment.googleMap
            if (map != null) {
                map.addPolyline(PolylineOptions().add(fragment.selectedPoint, point).width(20f).geodesic(true).color(Color.parseColor("#7C5EFF")))
            }
        }

        // The tap becomes the start of the next segment and is added to the point list before the
        // total is recomputed over all points.
        fragment.selectedPoint = point
        val points = fragment.points
        points.add(point)
        with(fragment) { points.calculateDistance() }
        Log.d("DEVTAG", "Distance: " + with(fragment) { points.calculateDistance() })
        fragment.totalDistance = with(fragment) { points.calculateDistance() }
        val selectedIndex = fragment.viewModel.selectedIndex
        // Index 0 shows the total divided by 1000, and index 1 shows its whole part. Index 2 shows
        // the total times 100, truncated, so 12.34 becomes 1234. Any other index leaves the label
        // unchanged.
        if (selectedIndex == 0) {
            fragment.binding.tvTotal.setText((fragment.totalDistance / 1000).toString())
            return
        }

        if (selectedIndex == 1) {
            fragment.binding.tvTotal.setText(fragment.totalDistance.toInt().toString())
            return
        }

        if (selectedIndex != 2) {
            return
        }

        fragment.binding.tvTotal.setText((fragment.totalDistance * 100).toInt().toString())
    }


}
