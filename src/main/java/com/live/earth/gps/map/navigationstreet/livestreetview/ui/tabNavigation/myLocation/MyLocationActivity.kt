/*
 * Shows a Google map centred on the device position, with buttons to request a new fix, share the
 * coordinates as a maps link and leave. A position comes from two paths: onResume reads the last
 * known GPS location, and AirLocation requests started in onMapReady and by the location button
 * report to MyLocationCallback. Both paths write latitude and longitude and call moveCamera, which
 * animates only once onMapReady has stored the map; until then the position is just kept in
 * currentLatLng. myLocationRequested decides whether a fix also places a marker.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.myLocation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.os.Build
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
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityMyLocationBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.util.BackToHomeDialog
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.SharePrefUtils
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import cyteno.com.airlocationlibrary.AirLocation

class MyLocationActivity : BaseActivity<ActivityMyLocationBinding>(), OnMapReadyCallback {
    /**
     * Stays 0.0 until a location arrives, and the share link and the first camera move in
     * onMapReady use it as it is.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    private var map: GoogleMap? = null
    var currentLatLng: LatLng = LatLng(0.0, 0.0)
    /**
     * Set true by the first tap on the location button and never reset here, so after that a fix
     * only moves the camera and adds no marker.
     */
    var myLocationRequested = false


    companion object {
        /**
         * Set true on every exit path in this class and never cleared here.
         */
        var isExiting = false
        /**
         * Renders ic_location_my_demo at 106 px, scales it to 126 px (106 + 20), redraws that
         * through a BitmapDrawable onto an ARGB_8888 bitmap of the drawable's intrinsic size, and
         * adds it as a marker at currentLatLng. Each call adds another marker, and map!! throws if
         * the map is not ready yet.
         */
        fun addCurrentLocationMarker(activity: MyLocationActivity) {
            val latLng: LatLng = activity.currentLatLng
            val currentLocationMarkerSizePixels = 106
            val originalMarkerIconDrawable = activity.resources.getDrawable(R.drawable.ic_location_my_demo)
            val originalMarkerIconBitmap = originalMarkerIconDrawable.toBitmap(currentLocationMarkerSizePixels,
                currentLocationMarkerSizePixels)
            val originalMarkerIconBitmapWithBorder = Bitmap.createScaledBitmap(originalMarkerIconBitmap,
                currentLocationMarkerSizePixels + 20,
                currentLocationMarkerSizePixels + 20,
                true)
            val desiredMarkerIconDrawable: Drawable = BitmapDrawable(activity.resources,
                originalMarkerIconBitmapWithBorder)
            val canvas = Canvas()
            val bitmap = Bitmap.createBitmap(desiredMarkerIconDrawable.intrinsicWidth,
                desiredMarkerIconDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888)
            canvas.setBitmap(bitmap)
            desiredMarkerIconDrawable.setBounds(0,
                0,
                desiredMarkerIconDrawable.intrinsicWidth,
                desiredMarkerIconDrawable.intrinsicHeight)
            desiredMarkerIconDrawable.draw(canvas)
            val markerIcon = BitmapDescriptorFactory.fromBitmap(bitmap)
            val marker = activity.map!!.addMarker(MarkerOptions().position(latLng).icon(
                markerIcon
            ))
            marker?.showInfoWindow()
        }
    }
    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityMyLocationBinding =
        ActivityMyLocationBinding.inflate(layoutInflater)

    override fun initView() {
        binding.imgMyLocation.setOnSingleClickListener{
            myLocationRequested = true
            // The fix from this request arrives in MyLocationCallback, and because the flag is
            // already set it adds no marker.
            AirLocation(this, true, true,
                MyLocationCallback(this)
            )
        }
        binding.imgBackView.setOnSingleClickListener{
            // The dialog is offered only when an interstitial is ready and the stored click count
            // is even: with a count of 0 it shows, leaving raises the count to 1, and the next
            // exit then skips it. Both paths finish, set isExiting and increment both counters.
            if (Admob.getInstance().isInterstitialReady && SharePrefUtils.getBackHomeClickCount(this) % 2 == 0) {
                BackToHomeDialog.show(
                    this,
                    supportFragmentManager
                ) {
                    this.finish()
                    isExiting = true
                    SharePrefUtils.incrementBackHomeCount(this)
                    SharePrefUtils.incrementBackHomeClickCount(this)
                }
            } else {
                this.finish()
                isExiting = true
                SharePrefUtils.incrementBackHomeCount(this)
                SharePrefUtils.incrementBackHomeClickCount(this)
            }

        }
        binding.btnShareMyLocation.setOnSingleClickListener {
            AppOpenManager.getInstance().loadAd()
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, "Note")
            // The stored coordinates are sent as they are, so before any fix the link points at
            // 0.0,0.0.
            intent.putExtra(Intent.EXTRA_TEXT,
                "http://maps.google.com/maps?q=$latitude,$longitude")
            startActivity(Intent.createChooser(intent, "Share"))
        }
        val supportMapFragment = supportFragmentManager.findFragmentById(R.id.fragment) as SupportMapFragment?
        supportMapFragment!!.getMapAsync(this)
    }
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map?.mapType = GoogleMap.MAP_TYPE_NORMAL
        if (map != null) {
            map?.uiSettings?.isZoomControlsEnabled = false
            // Unless the location button was tapped first, myLocationRequested is still false, so
            // the fix from this request also places the marker.
            AirLocation(this, true, true,
                MyLocationCallback(this)
            )
            map?.setOnMapClickListener {
            }
        }
        // This uses the stored position, which is 0.0,0.0 if no fix has arrived yet.
        moveCamera(latitude, longitude)
    }
    @SuppressLint("MissingPermission")
    override fun onResume() {
        super.onResume()
        if (isLocationPermissionGranted()) {
            var locationManager: LocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            var locationEnabled = false
            var gpsEnabled = false
            // Below Android P both flags stay false, so the last known location is never read on
            // those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                locationEnabled = locationManager.isLocationEnabled
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            }
            if (locationEnabled && gpsEnabled) {
                // This is null when GPS has no cached fix, and the camera then stays where it was.
                var location: Location? =
                    locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                if (location != null) {
                    longitude = location.longitude
                    latitude = location.latitude
                    moveCamera(latitude, longitude)
                }
            }
        }
        AppOpenManager.getInstance().showAd()
    }

    fun moveCamera(latitude: Double, longitude: Double) {
        // currentLatLng is updated even without a map, so a later addCurrentLocationMarker uses
        // the latest position.
        currentLatLng = LatLng(latitude, longitude)
        if (map != null) {
            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 17f))
        }
    }

    override fun onBackPressed() {
        // Unlike the back view button, this path increments only the home count, not the click
        // count that decides when the dialog shows.
        super.onBackPressed()
        isExiting = true
        SharePrefUtils.incrementBackHomeCount(this)
    }
}
