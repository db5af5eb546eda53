/*
 * Shows one place on a Google map, using the title, coordinates and map type string that
 * ListWorldTourActivity passes as intent extras. initView stores the extras and then asks the
 * SupportMapFragment for the map asynchronously. onMapReady applies the map type, zooms the camera
 * to the point and adds a custom marker there. The extras are stored before getMapAsync is called,
 * so onMapReady reads the filled fields.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.worldTour

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityViewWorldTourBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener

class ViewWorldTourActivity :
    BaseActivity<ActivityViewWorldTourBinding>(), OnMapReadyCallback {
    var map: GoogleMap? = null
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * This is built from the initial 0.0 values and is built again in onMapReady once the extras
     * are known.
     */
    var location: LatLng = LatLng(latitude, longitude)
    private var mapType = ""
    private var title = ""
    override fun initView() {
        // toString() on a missing extra gives the text "null", which matches neither constant, so
        // the map falls back to the normal type.
        mapType = intent.getStringExtra("TYPE_MAP").toString()
        title = intent.getStringExtra("KEY_TITLE").toString()
        // A missing coordinate becomes 0.0.
        latitude = intent.getDoubleExtra("LATITUDE", 0.0)
        longitude = intent.getDoubleExtra("LONGITUDE", 0.0)

        binding.imgBackView.setOnSingleClickListener {
            finish()
        }

        binding.tvTitle.text = title

        (supportFragmentManager
            .findFragmentById(R.id.fragment) as SupportMapFragment).getMapAsync(this)


    }

    override fun onResume() {
        super.onResume()
    }

    override fun onMapReady(gMap: GoogleMap) {
        this.map = gMap
        map?.apply {
            // The qualified name is the String field; the bare mapType in the else branch is
            // GoogleMap's integer property.
            if (this@ViewWorldTourActivity.mapType == Constant.TYPE_TRAFFIC) {
                isTrafficEnabled = true
            }else {
                mapType = GoogleMap.MAP_TYPE_NORMAL
            }

            // This runs after the branch above, so it sets the final type: TYPE_SATELLITE gives
            // hybrid and anything else gives normal, while traffic stays on only for TYPE_TRAFFIC.
            this.mapType  =
                if (this@ViewWorldTourActivity.mapType == Constant.TYPE_SATELLITE) GoogleMap.MAP_TYPE_HYBRID else GoogleMap.MAP_TYPE_NORMAL

            uiSettings.isZoomControlsEnabled = false
        }

        location = LatLng(latitude, longitude)
        // The camera moves with animation to zoom level 17 on the place.
        map?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                location, 17f
            ))

        val drawable: Drawable = resources.getDrawable(R.drawable.ic_map_marker)
        // The icon is rendered at 88 by 88 pixels and then scaled with filtering to 120 by 120
        // before it is drawn again below.
        val markerBitmap: Bitmap = drawable.toBitmap(88, 88)
        val scaledDrawable: Drawable = BitmapDrawable(resources, Bitmap.createScaledBitmap(
            markerBitmap, 120, 120, true
        ))

        val canvas = Canvas()
        // The new ARGB_8888 bitmap takes the wrapped drawable's intrinsic size, and the drawable's
        // bounds are set to that same size so it fills the whole bitmap.
        val bitmap: Bitmap = Bitmap.createBitmap(
            scaledDrawable.intrinsicWidth,
            scaledDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(bitmap)
        scaledDrawable.setBounds(
            0,
            0,
            scaledDrawable.intrinsicWidth,
            scaledDrawable.intrinsicHeight
        )
        scaledDrawable.draw(canvas)
        val markerIcon = BitmapDescriptorFactory.fromBitmap(bitmap)
        // The marker gets only a position and this icon.
        map?.addMarker(MarkerOptions().position(location).icon(markerIcon))?.showInfoWindow()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityViewWorldTourBinding {
        return ActivityViewWorldTourBinding.inflate(layoutInflater)
    }
}
