/*
 * Lets the user pick and name a parking spot on a Google map, then stores it through the parking
 * DAO, either as a new row or as an update of an entry passed in the intent. initView wires the
 * buttons, reads the intent extras and asks for the map. onMapReady then places the stored marker
 * when editing, or asks for the device location for a new spot. Every camera move in this class
 * goes through moveCamera, which also records the position that will be saved. saveParkingLocation
 * reads that position once, reverse geocodes it on a background thread, and then writes the entry
 * and closes the screen on the main thread.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.parking

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.drawable.toDrawable
import androidx.core.graphics.scale
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.database.UserDatabase
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.ParkingLocationEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityAddParkingLocationBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.showCustomToast
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.nativeadvance.NativeAdmobPlugin
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import cyteno.com.airlocationlibrary.AirLocation
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import parking.ParkingMapListener
import java.util.Locale

class AddParkingLocationActivity : BaseActivity<ActivityAddParkingLocationBinding>(), OnMapReadyCallback {
    /**
     * Filled from the DAO in each onResume; being lateinit, reading it before the first onResume
     * throws.
     */
    private lateinit var parkingLocations: List<ParkingLocationEntity>
    var map: GoogleMap? = null
    /**
     * Last coordinates taken from a location fix or from the edited entry; they stay 0,0 until one
     * of these arrives.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var isUpdate = false
    private var parkingData: ParkingLocationEntity? = null
    var marker: Marker? = null
    /**
     * The spot that saveParkingLocation stores; inside this class it is assigned only in
     * moveCamera.
     */
    private var position = LatLng(0.0, 0.0)

    companion object {
        // The drawable is rasterized at 106x106 and then scaled to 126x126, so the icon is 126 px
        // square. The marker goes at the activity's current position, so it is called right after
        // moveCamera. The returned marker is not kept, unlike the marker field.
        fun addMyLocationMarker(activity: AddParkingLocationActivity) {
            val drawable =
                activity.resources.getDrawable(R.drawable.ic_location_my_demo)
            val size = 106
            val bitmap =
                drawable!!.toBitmap(size, size)
            val bitmapDrawable: BitmapDrawable =
                bitmap.scale(126, 126).toDrawable(activity.resources)
            val icon = bitmapDrawable.toBitmapDescriptor()
            val latLng = activity.position
            val markerOptions =
                MarkerOptions().position(LatLng(latLng.latitude, latLng.longitude))
                    .icon(icon)
            val marker = activity.map?.addMarker(markerOptions)
            marker?.showInfoWindow()
        }

        // An extension function compiles to a static method taking its receiver as the first
        // parameter, so without the rename this public wrapper and the private extension would
        // have the same JVM signature.
        @JvmName("toBitmapDescriptorOf")
        fun toBitmapDescriptor(drawable: BitmapDrawable): BitmapDescriptor = drawable.toBitmapDescriptor()

        // Renders the drawable into a bitmap at its intrinsic size for use as a marker icon
        private fun BitmapDrawable.toBitmapDescriptor(): BitmapDescriptor {
            val canvas = Canvas()
            val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
            canvas.setBitmap(bitmap)
            // draw paints into the drawable's bounds, so without this call nothing would reach the
            // bitmap.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            draw(canvas)
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }

    }

    val handler = Handler(Looper.getMainLooper())
    override fun initView() {
        val isNativeAdEnabled =
            AdsConfig.isNativeAddLocationEnabled

        KeyboardVisibilityEvent.setEventListener(
            this,
            ParkingMapListener(this@AddParkingLocationActivity)
        )
        // The native ad loads only when the remote flag is on, the network is up, consent allows
        // ads and an interstitial is ready; in every other case the ad container is hidden.
        if (isNativeAdEnabled) {
            if (isNetworkAvailable() && ConsentHelper.getInstance(this).consentInformation.canRequestAds() && Admob.getInstance()
                    .isInterstitialReady
            ) {
                Admob.getInstance()
                    .loadNativeAdvance(
                        this,
                        LayoutInflater.from(this)
                            .inflate(R.layout.layout_native_no_media, null) as NativeAdView,
                        this.findViewById(R.id.fr_native_ads),
                        this.findViewById(R.id.shimmer),
                        NativeAdmobPlugin.NativeConfig().apply {
                            adUnitId = getString(R.string.native_noMedia_addLocation)
                            // The remote config value is read as a Long and truncated to Int for
                            // the refresh interval.
                            refreshSeconds =
                                FirebaseRemoteConfig.getInstance().getLong(Constant.NATIVE_CONFIG_KEY).toInt()
                        }
                    )

            } else {
                hideAds(binding.rlNative)
            }
        } else {
            hideAds(binding.rlNative)
        }
        binding.imgBackView.setOnSingleClickListener {
            finish()
        }
        binding.imgMyLocation.setOnSingleClickListener {
            // A successful fix goes through moveCamera, so the chosen position becomes the device
            // location; a failure only shows a toast.
            AirLocation(this, true, true, object : AirLocation.Callbacks {
                override fun onSuccess(location: Location) {
                    try {
                        latitude = location.latitude
                        longitude = location.longitude
                        moveCamera(latitude, longitude)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailed(locationFailedEnum: AirLocation.LocationFailedEnum) {
                    Toast.makeText(
                        this@AddParkingLocationActivity,
                        getString(R.string.custom_toast_create_zone_Failed_get_current_position),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        }
        binding.imgDone.setOnSingleClickListener {

            // The offline check comes first. An empty field shows the title message. Any other
            // text leads to a save, possibly after an interstitial.
            if (!isNetworkAvailable()) {
                Toast(this).showCustomToast(
                    getString(R.string.custom_toast_create_zone_Failed_get_current_position),
                    this
                )
            } else if (binding.edtZoneName.text.toString()
                    .isNotEmpty()
            ) {
                if (AdsConfig.isInterAddLocationEnabled) {
                    if (Constant.canShowAds(this) && ConsentHelper.getInstance(this).consentInformation.canRequestAds() && Admob.getInstance()
                            .isInterstitialReady && AdsConfig.isAdIntervalElapsed(this)
                    ) {
                        // saveParkingLocation runs once on either path, after the ad closes or if
                        // it fails to load, so the entry is stored whether or not the ad shows.
                        Admob.getInstance().showInterstitial(this, getString(R.string.inter_add_location), object : AdCallback() {
                            override fun onAdFailedToLoad() {
                                saveParkingLocation()
                            }

                            override fun onAdClosed() {
                                saveParkingLocation()
                            }
                        }
                        )
                    }else{
                        saveParkingLocation()
                    }
                }else{
                    saveParkingLocation()
                }

            } else {
                Toast(this).showCustomToast(getString(R.string.txt_msg_title), this)
            }
        }
        isUpdate = intent.getBooleanExtra("is_update", false)
        // The safe cast gives null when the extra is missing or has another type, and the edit
        // branches below then do nothing.
        parkingData = intent.getSerializableExtra("parking_data") as? ParkingLocationEntity
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.fragment) as SupportMapFragment
        mapFragment.getMapAsync(this)
        if (parkingData != null && isUpdate) {
            binding.edtZoneName.setText(parkingData?.zoneName)
            // Missing coordinates fall back to 0.0.
            latitude = parkingData?.latitude ?: 0.0
            longitude = parkingData?.longitude ?: 0.0
            // A save made before the map is ready keeps the stored spot, not 0,0.
            moveCamera(latitude, longitude)
        }
    }

    /**
     * Records the spot even when the map is still null; in that case only the animation is
     * skipped. Zoom 17 is used for every move.
     */
    fun moveCamera(lat: Double, lng: Double) {
        position = LatLng(lat, lng)
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 17.0f))


    }


    private fun saveParkingLocation() {
        val zoneName = binding.edtZoneName.text.toString().trim()

        // Simple check to see if the name is empty or contains only whitespace
        if (zoneName.isEmpty() || zoneName.isBlank()) {
            Toast(this).showCustomToast(getString(R.string.txt_msg_title), this)
            return // Stop the function if the name is invalid
        }
        // Stays empty if geocoding finds nothing or throws, and the entry is still saved with that
        // empty address.
        var address = ""
        // The spot is read once here, so the address and the stored coordinates belong together.
        val position = position
        // Reverse geocoding may wait on the network, so it runs off the main thread; the entry is
        // then stored and the screen closed on the main thread. Done is off meanwhile, so a second
        // tap can't store the spot twice.
        binding.imgDone.isEnabled = false
        Thread {
            try {
                val geocoder = Geocoder(this, Locale.getDefault())
                // Asks for up to 5 results but uses only the first line of the first one.
                val addresses = geocoder.getFromLocation(position.latitude, position.longitude, 5)
                if (addresses != null && addresses.isNotEmpty()) {
                    address = addresses[0].getAddressLine(0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            runOnUiThread {
                // An update reuses the id of the passed entry, falling back to 0 when there is
                // none, so the DAO targets that row. An insert leaves id to the entity's default.
                if (isUpdate) {
                    val parkingLocation = ParkingLocationEntity(
                        id = parkingData?.id ?: 0,
                        zoneName = zoneName,
                        latitude = position.latitude,
                        longitude = position.longitude,
                        address = address
                    )
                    // If getInstance returns null, nothing is written, yet the screen still
                    // closes.
                    UserDatabase.getInstance(baseContext)?.parkingLocationDao()
                        ?.updateParkingLocation(parkingLocation)


                } else {
                    UserDatabase.getInstance(baseContext)?.parkingLocationDao()?.insertParkingLocation(
                        ParkingLocationEntity(
                            zoneName = zoneName,
                            latitude = position.latitude,
                            longitude = position.longitude,
                            address = address
                        )
                    )

                }
                // Runs after the write in either branch, so the screen closes only once the DAO
                // call has returned.
                finish()
            }
        }.start()
    }

    override fun onMapReady(gMap: GoogleMap) {
        map = gMap
        map?.uiSettings?.setZoomControlsEnabled(false)
        // When editing, the stored spot is marked with ic_map_marker, drawn at 88x88 and scaled to
        // 120x120, and this marker is kept in the marker field.
        if (isUpdate) {
            if (parkingData != null) {
                val drawable =
                    resources.getDrawable(R.drawable.ic_map_marker)
                val size = 88
                val bitmap =
                    drawable!!.toBitmap(size, size)
                val bitmapDrawable: BitmapDrawable =
                    bitmap.scale(120, 120).toDrawable(resources)
                val icon = bitmapDrawable.toBitmapDescriptor()

                // The marker uses the entry's coordinates, not position; both match unless
                // moveCamera has run since initView.
                marker = map?.addMarker(
                    com.google.android.gms.maps.model.MarkerOptions()
                        .position(
                            LatLng(
                                parkingData?.latitude ?: 0.0,
                                parkingData?.longitude ?: 0.0
                            )
                        )
                        .icon(icon)
                )
                marker?.showInfoWindow()
            }
        }

        map?.setOnMapClickListener(ParkingMapListener(this))
        // Only a new spot follows the device location; an edited spot keeps its stored position.
        if (!isUpdate) AirLocation(this, true, true, object : AirLocation.Callbacks {
            override fun onSuccess(location: Location) {
                try {
                    latitude = location.latitude
                    longitude = location.longitude
                    moveCamera(latitude, longitude)
                    addMyLocationMarker(this@AddParkingLocationActivity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailed(locationFailedEnum: AirLocation.LocationFailedEnum) {
                Toast.makeText(
                    this@AddParkingLocationActivity,
                    getString(R.string.custom_toast_create_zone_Failed_get_current_position),
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
        // This runs right after the location request. When editing, it centres the stored
        // coordinates that initView set. For a new spot, it uses 0,0 or an earlier fix, and the
        // location callback moves the camera again when it arrives.
        moveCamera(latitude, longitude)

    }

    override fun onResume() {
        super.onResume()
        // Only for a new spot with location permission: on API 28 and later (isLocationEnabled
        // exists from then), with location and GPS both on, the last GPS fix moves the camera. A
        // null fix leaves everything unchanged.
        if (!isUpdate && isLocationPermissionGranted()) {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (locationManager.isLocationEnabled) {
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { location ->
                            longitude = location.longitude
                            latitude = location.latitude
                            moveCamera(latitude, longitude)
                        }
                    }
                }
            }
        }
        // Reloaded on every resume; a null database or DAO gives an empty list.
        parkingLocations =
            UserDatabase.getInstance(baseContext)?.parkingLocationDao()?.getAllParkingLocations()
                ?: emptyList()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityAddParkingLocationBinding {
        return ActivityAddParkingLocationBinding.inflate(layoutInflater)
    }
}
