/*
 * Lets the user name a point on the map and store it as a favourite location, inserting a new
 * record or, when opened with an update flag and an existing entity, replacing that one. initView
 * wires the buttons, reads the intent extras and requests the map; onMapReady then either centres
 * on the stored favourite with a marker or fetches the device position. Every camera move goes
 * through moveCameraTo, which also records the shared position field. saveFavourite
 * reverse-geocodes that field on a worker thread, then writes to the database on the UI thread and
 * closes. onResume reloads the favourites list and, for new entries, jumps to the last known GPS
 * fix.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite

import android.annotation.SuppressLint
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
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.FavouriteLocationEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityAddFavouriteBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.showCustomToast
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.nativeadvance.NativeAdmobPlugin
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

import java.util.Locale

import cyteno.com.airlocationlibrary.AirLocation

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

import favourite.FavouriteMapListener

/**
 * The layout's map fragment reports back through onMapReady because the activity passes itself to
 * getMapAsync.
 */
class AddFavouriteActivity : BaseActivity<ActivityAddFavouriteBinding>(), OnMapReadyCallback {
    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityAddFavouriteBinding {
        return ActivityAddFavouriteBinding.inflate(layoutInflater)
    }

    /**
     * Filled from the database on each onResume, or set to an empty list when the database or its
     * DAO is null; as a lateinit property, reading it before the first onResume throws.
     */
    lateinit var favourites: List<FavouriteLocationEntity>
    /**
     * Null until onMapReady runs, so moveCameraTo skips the animation before then while still
     * updating position.
     */
    var map: GoogleMap? = null
    /**
     * latitude and longitude hold the last device or stored coordinates; saving reads position
     * instead.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Set from the is_update extra; when true the screen edits favourite instead of creating a
     * record, and onResume leaves the camera alone.
     */
    private var isUpdate: Boolean = false
    private var favourite: FavouriteLocationEntity? = null
    var marker: Marker? = null
    val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        // The marker's size follows the drawable's intrinsic width and height, since the bitmap is
        // created at exactly that size.
        fun drawableToDescriptor(drawable: BitmapDrawable): BitmapDescriptor {
            val canvas = Canvas()
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            canvas.setBitmap(bitmap)
            // A drawable's bounds start empty, so without this call nothing would be painted onto
            // the bitmap.
            drawable.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
            drawable.draw(canvas)
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }

    override fun initView() {
        KeyboardVisibilityEvent.setEventListener(this, FavouriteMapListener(this))
        val isNetwork = isNetworkAvailable()
        // The native ad loads only with network, ad consent and a ready interstitial. Otherwise the
        // native container is hidden.
        if (isNetwork && ConsentHelper.getInstance(this).consentInformation.canRequestAds() && Admob.getInstance().isInterstitialReady) {
            if (AdsConfig.isNativeNavigationEnabled) {
                val config = NativeAdmobPlugin.NativeConfig().apply {
                    adUnitId = getString(R.string.native_noMedia_addLocation)
                    // The remote-config value is read as a Long and narrowed to Int for the
                    // refresh interval.
                    refreshSeconds =
                        FirebaseRemoteConfig.getInstance().getLong(Constant.NATIVE_CONFIG_KEY)
                            .toInt()
                }
                // Inflated without a parent; loadNativeAdvance receives it together with the
                // container and shimmer views looked up by id.
                val adView = LayoutInflater.from(this)
                    .inflate(R.layout.layout_native_no_media, null) as NativeAdView
                Admob.getInstance().loadNativeAdvance(
                    this,
                    adView,
                    findViewById(R.id.fr_native_ads),
                    findViewById(R.id.shimmer),
                    config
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
        // Recentres on the device position but, unlike syncMyLocation, adds no marker.
        binding.imgMyLocation.setOnSingleClickListener {
            AirLocation(this, true, true, object : AirLocation.Callbacks {
                override fun onSuccess(location: Location) {
                    try {
                        latitude = location.latitude
                        longitude = location.longitude
                        moveCameraTo(latitude, longitude)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailed(locationFailedEnum: AirLocation.LocationFailedEnum) {
                    Toast.makeText(
                        this@AddFavouriteActivity,
                        getString(R.string.custom_toast_create_zone_Failed_get_current_position),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            })
        }
        binding.imgDone.setOnSingleClickListener {
            // The network and name checks both run before any ad or save; without a network the
            // same message as a failed location fix is shown.
            if (isNetworkAvailable()) {
                if (binding.edtZoneName.text.toString().isNotEmpty()) {
                    if (AdsConfig.isInterAddLocationEnabled) {
                        // The interstitial is shown only when ads are enabled, consent allows
                        // requests, an interstitial is ready and the ad interval has elapsed. In
                        // every other case the favourite is saved at once.
                        if (Constant.canShowAds(this) && ConsentHelper.getInstance(this).consentInformation
                                .canRequestAds() && Admob.getInstance().isInterstitialReady && AdsConfig.isAdIntervalElapsed(
                                this
                            )
                        ) {
                            Admob.getInstance()
                                .showInterstitial(
                                    this,
                                    getString(R.string.inter_add_location),
                                    object : AdCallback() {
                                        // Either outcome of the interstitial leads to
                                        // saveFavourite, so the favourite is still stored when the
                                        // ad cannot load.
                                        override fun onAdFailedToLoad() {
                                            saveFavourite()
                                        }

                                        override fun onAdClosed() {
                                            saveFavourite()
                                        }
                                    })
                        } else {
                            saveFavourite()
                        }
                    } else {
                        saveFavourite()
                    }
                } else {
                    Toast(this).showCustomToast(
                        getString(R.string.txt_msg_title),
                        this@AddFavouriteActivity
                    )
                }
            } else {
                Toast(this).showCustomToast(
                    getString(R.string.custom_toast_create_zone_Failed_get_current_position),
                    this@AddFavouriteActivity
                )
            }
        }
        // onMapReady reads isUpdate and favourite. In update mode the name field and coordinates
        // are prefilled here, while position keeps its default until onMapReady calls
        // moveCameraTo.
        isUpdate = intent.getBooleanExtra("is_update", false)
        favourite = intent.getSerializableExtra("favourite_data") as? FavouriteLocationEntity
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.fragment) as SupportMapFragment
        mapFragment.getMapAsync(this)
        favourite?.let {
            if (isUpdate) {
                binding.edtZoneName.setText(it.zoneName)
                latitude = favourite?.latitude ?: 0.0
                longitude = favourite?.longitude ?: 0.0
            }
        }
    }

    /**
     * position is recorded before the animation, so the point to be saved updates even while map
     * is null. For example, moveCameraTo(48.0, 11.0) sets position to (48.0, 11.0) and animates
     * there at zoom 17.
     */
    fun moveCameraTo(lat: Double, lng: Double) {
        position = LatLng(lat, lng)
        map?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    lat,
                    lng
                ), 17f
            )
        )
    }

    /**
     * Stays (0.0, 0.0) until the first moveCameraTo, so saving before any fix or stored point
     * stores that origin.
     */
    private var position = LatLng(0.0, 0.0)

    private fun saveFavourite() {
        // Because of the trim, a name made only of spaces passes the isNotEmpty check in the done
        // handler but is stopped here.
        val name = binding.edtZoneName.text.toString().trim()
        if (name.isBlank()) {
            Toast(this).showCustomToast(
                getString(R.string.txt_msg_title),
                this@AddFavouriteActivity
            )
            return
        } else {
            val selectedPosition = position
            // The lookup may wait on the network, so it runs on its own thread. Done is switched
            // off meanwhile so a second tap can't store the favourite twice.
            binding.imgDone.isEnabled = false
            Thread {
                // A map tap meanwhile moves position; selectedPosition is the point looked up and stored.
                val address: String =
                    try {
                        // Up to five results are requested, but only the first line of the first
                        // address is kept; an empty or null list, or any exception, leaves address
                        // as an empty string.
                        val geocoder = Geocoder(this, Locale.getDefault())
                        val addresses = geocoder.getFromLocation(
                            selectedPosition.latitude,
                            selectedPosition.longitude,
                            5
                        )
                        if (!addresses.isNullOrEmpty()) {
                            addresses[0].getAddressLine(0)
                        } else {

                            ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }

                // The database write and finish run back on the UI thread once the lookup has
                // returned.
                runOnUiThread {
                    if (isUpdate) {
                        // Keeps the existing locationId, or 0 if favourite is null, while name,
                        // coordinates and address come from this screen.
                        val updated = FavouriteLocationEntity(
                            favourite?.locationId ?: 0,
                            name,
                            selectedPosition.latitude,
                            selectedPosition.longitude,
                            address,
                            0,
                            0
                        )
                        UserDatabase.getInstance(baseContext)?.favouriteLocationDao()?.update(updated)

                    } else {
                        // A new record is built with id 0.
                        val entity = FavouriteLocationEntity(
                            0,
                            name,
                            selectedPosition.latitude,
                            selectedPosition.longitude,
                            address,
                            0,
                            0
                        )
                        UserDatabase.getInstance(baseContext)?.favouriteLocationDao()?.insert(entity)
                    }
                    // Done is not re-enabled, because the screen closes after either write.
                    finish()
                }
            }.start()
        }
    }

    override fun onMapReady(gMap: GoogleMap) {
        map = gMap
        // Zoom buttons are hidden, and map taps go to FavouriteMapListener.
        map?.uiSettings?.isZoomControlsEnabled = false
        map?.setOnMapClickListener(FavouriteMapListener(this))
        val current = favourite
        // Edit mode centres on the stored point and marks it; a missing latitude or longitude
        // falls back to 0.0.
        if (current != null && isUpdate) {
            moveCameraTo(current.latitude ?: 0.0, current.longitude ?: 0.0)
            latitude = favourite?.latitude ?: 0.0
            longitude = favourite?.longitude ?: 0.0
            val locatedDrawable = resources.getDrawable(R.drawable.ic_map_marker)!!
            // The icon is rasterised at 88 by 88 pixels, scaled up to 120 by 120, then redrawn by
            // drawableToDescriptor.
            val locatedBitmap = locatedDrawable.toBitmap(88, 88)

            val descriptor = drawableToDescriptor(
                (BitmapDrawable(
                    resources, Bitmap.createScaledBitmap(locatedBitmap, 120, 120, true)
                )))
            // This marker is kept in the marker field; the live-location marker added by
            // showCurrentLocationMarker is not stored.
            marker = map?.addMarker(
                MarkerOptions()
                    .position(LatLng(current.latitude ?: 0.0, current.longitude ?: 0.0))
                    .icon(descriptor)
            )
            marker?.showInfoWindow()
        } else {
            syncMyLocation()
        }
    }

    private fun syncMyLocation() {
        // On success the camera moves first, so position already holds the fix when
        // showCurrentLocationMarker reads it.
        AirLocation(this, true, true, object : AirLocation.Callbacks {
            override fun onSuccess(location: Location) {
                try {
                    latitude = location.latitude
                    longitude = location.longitude
                    moveCameraTo(latitude, longitude)
                    showCurrentLocationMarker()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailed(locationFailedEnum: AirLocation.LocationFailedEnum) {
                Toast.makeText(
                    this@AddFavouriteActivity,
                    getString(R.string.custom_toast_create_zone_Failed_get_current_position),
                    Toast.LENGTH_SHORT
                ).show()
            }

        })
    }

    private fun showCurrentLocationMarker() {
        // Reads position, so it must run after moveCameraTo. The icon goes from 106 to 126 pixels
        // square before conversion.
        val liveMarkerPosition = position
        val locationDrawable = resources.getDrawable(R.drawable.ic_location_my_demo)!!

        val locationBitmap = locationDrawable.toBitmap(106, 106)
        val descriptor = drawableToDescriptor(
            (BitmapDrawable(
                resources, Bitmap.createScaledBitmap(locationBitmap, 126, 126, true)
            )))
        // Both non-null assertions throw if the map is not ready or the marker cannot be added;
        // when called from syncMyLocation, that exception is caught and printed.
        val liveMarker = map!!.addMarker(
            MarkerOptions().position(liveMarkerPosition)
                .icon(descriptor)
        )!!
        liveMarker.showInfoWindow()
    }

    @SuppressLint("MissingPermission")
    override fun onResume() {
        super.onResume()
        // Only new entries follow the device, so edit mode keeps the stored point.
        if (!isUpdate && isLocationPermissionGranted()) {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // isLocationEnabled needs API 28, so on older versions this whole block is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (locationManager.isLocationEnabled && locationManager.isProviderEnabled(
                        LocationManager.GPS_PROVIDER
                    )
                ) {
                    // A null last-known fix leaves the camera and position unchanged.
                    locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                        ?.let { location ->
                            longitude = location.longitude
                            latitude = location.latitude
                            moveCameraTo(latitude, longitude)
                        }
                }

            }
        }
        // Runs on every resume, including update mode, so the list is refreshed each time the
        // screen returns to the foreground.
        val database = UserDatabase.getInstance(baseContext)
        favourites = database?.favouriteLocationDao()?.getAll() ?: emptyList()
    }

}
