/*
 * Lets the user pick a point on a Google map and save it as a home or work favourite. initView
 * sets up the banner ad and the back and my-location buttons, requests the map asynchronously, and
 * loads any saved home or work coordinates selected by the intent extras. onMapReady then centres
 * on that saved place and marks it, or falls back to a one-off location fix. The shared state is
 * currentPosition: moveCamera sets it whenever the camera is sent somewhere. The done button
 * reverse-geocodes it on a background thread, stores a Gson-serialised FavouriteLocationModel in
 * SharedPreferences, posts the model on EventBus and finishes.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.graphics.drawable.toBitmap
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
import com.google.gson.Gson
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityAddFavouriteHomeWorkBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.setGone
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.FavouriteLocationModel
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.SharePrefUtils
import com.nlbn.ads.banner.BannerPlugin
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import java.util.Locale
import cyteno.com.airlocationlibrary.AirLocation
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.greenrobot.eventbus.EventBus
import favourite.FavouriteHomeWorkMapListener

class AddFavouriteHomeWorkActivity : BaseActivity<ActivityAddFavouriteHomeWorkBinding>(),
    OnMapReadyCallback {
    /**
     * Null until onMapReady runs. moveCamera skips the animation while it is null, but
     * addMyLocationMarker dereferences it with !!, so that must only be called after the map is
     * ready.
     */
    var map: GoogleMap? = null
    /**
     * Holds the last fix from AirLocation or from the GPS last-known location.
     */
    var myLatitude = 0.0
    var myLongitude = 0.0
    /**
     * Stays 0.0 unless a saved home exists and the home extra was passed. onResume treats 0.0 in
     * both latitudes as "no saved place is being edited".
     */
    var homeLatitude = 0.0
    var homeLongitude = 0.0
    var workLatitude = 0.0
    var workLongitude = 0.0
    var marker: Marker? = null
    /**
     * Copied from the intent extras in initView. On save, each one is compared with its Constant
     * key, so a caller that passes both extras gets both places written.
     */
    var homeKey: String? = null
    var workKey: String? = null
    /**
     * The point the done button saves. It starts at 0,0, so pressing done before the camera has
     * moved anywhere stores 0,0.
     */
    var currentPosition = LatLng(0.0, 0.0)
    val handler = Handler(Looper.getMainLooper())

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityAddFavouriteHomeWorkBinding {
        return ActivityAddFavouriteHomeWorkBinding.inflate(layoutInflater)
    }


    /**
     * The map fragment is requested before the saved coordinates are read, but the coordinates are
     * ready in time because onMapReady is delivered later through the asynchronous callback.
     */
    override fun initView() {
        KeyboardVisibilityEvent.setEventListener(
            this,
            FavouriteHomeWorkMapListener(this@AddFavouriteHomeWorkActivity)
        )
        // ad
        if (AdsConfig.isBannerAddHomeWorkEnabled) {
            // The banner is requested only when the network is up and the consent state allows
            // ads. Otherwise the banner container is hidden.
            if (isNetworkAvailable() && ConsentHelper.getInstance(this).consentInformation
                    .canRequestAds()
            ) {
                val config: BannerPlugin.Config = BannerPlugin.Config()
                config.adUnitId = getString(R.string.banner_all)
                config.type = BannerPlugin.BannerType.Adaptive
                // One remote-config value sets both the refresh rate and the fetch interval. The
                // Long is narrowed to Int.
                config.refreshRateSec = FirebaseRemoteConfig.getInstance()
                    .getLong("cb_fetch_interval").toInt()
                config.cbFetchIntervalSec = config.refreshRateSec

                Admob.getInstance().loadBanner(
                    this,
                    findViewById<ViewGroup>(R.id.banner),
                    findViewById<ViewGroup>(R.id.shimmer),
                    config
                )
            } else {

                binding.banner.rlBanner.visibility = View.GONE
            }
        } else {
            // When the banner is switched off in AdsConfig, the whole banner area is hidden rather
            // than only the inner layout.
            binding.reBanner.setGone()
        }

        binding.imgBackView.setOnSingleClickListener { finish() }
        // Gets a one-shot fix and recentres, which also updates currentPosition. Unlike the
        // no-saved-place path in onMapReady, it adds no marker.
        binding.imgMyLocation.setOnSingleClickListener {
            AirLocation(
                this, true, true, object : AirLocation.Callbacks {
                    override fun onSuccess(location: Location) {
                        try {
                            myLatitude = location.latitude
                            myLongitude = location.longitude
                            moveCamera(myLatitude, myLongitude)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailed(locationFailedEnum: AirLocation.LocationFailedEnum) {
                        Toast.makeText(
                            this@AddFavouriteHomeWorkActivity,
                            getString(R.string.custom_toast_create_zone_Failed_get_current_position),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
        }

        // The cast throws if the fragment with this id is not a SupportMapFragment. Until
        // onMapReady arrives, moveCamera calls only update currentPosition.
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.fragment) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Either extra may be null. The saved values below are loaded only for the extras that are
        // present.
        homeKey = intent.getStringExtra(Constant.homeKey)
        workKey = intent.getStringExtra(Constant.workKey)

        // The stored home model is read twice, once for the null check and once for its values. A
        // missing latitude or longitude falls back to 0.0.
        if (SharePrefUtils.getHomeLocation(
                this,
                Constant.homeKey
            ) != null && homeKey != null
        ) {
            val homeModel = SharePrefUtils.getHomeLocation(
                this,
                Constant.homeKey
            )
            homeLatitude = homeModel?.latitude ?: 0.0
            homeLongitude = homeModel?.longitude ?: 0.0
        }

        // Same pattern for work. This check is independent of the home check, so both pairs can be
        // loaded.
        if (SharePrefUtils.getWorkLocation(
                this,
                Constant.workKey
            ) != null && workKey != null
        ) {
            val workModel = SharePrefUtils.getWorkLocation(
                this,
                Constant.workKey
            )
            workLatitude = workModel?.latitude ?: 0.0
            workLongitude = workModel?.longitude ?: 0.0
        }

        binding.imgDone.setOnSingleClickListener {
            if (!isNetworkAvailable()) {
                Toast.makeText(
                    this@AddFavouriteHomeWorkActivity,
                    getString(R.string.custom_toast_create_zone_Failed_get_current_position),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The lookup may wait on the network, so it runs on its own thread and the result
                // is stored back on the main thread.
                Thread {
                    // A map tap meanwhile moves currentPosition; the point looked up is the one stored.
                    val currentPosition = this.currentPosition
                    // Stays empty when the geocoder returns nothing or throws. The place is still
                    // saved in that case, just without an address.
                    var savedAddress = ""
                    try {
                        val geoCoder = Geocoder(this, Locale.getDefault())
                        // Up to five results are requested, but only the first address line of the
                        // first result is kept.
                        val addresses =
                            geoCoder.getFromLocation(currentPosition.latitude, currentPosition.longitude, 5)
                        if (addresses != null && addresses.isNotEmpty()) {
                            savedAddress = addresses[0].getAddressLine(0)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        savedAddress = ""
                    }
                    // The preference writes, EventBus posts and finish run back on the main
                    // thread, using the copy of currentPosition captured above.
                    runOnUiThread {

                        if (homeKey == Constant.homeKey) {
                            // The first argument is 1 for home and 2 for work, and the second is
                            // an empty string. The key is stored as the model's last field.
                            val model = FavouriteLocationModel(
                                1, "", currentPosition.latitude, currentPosition.longitude, savedAddress,
                                Constant.homeKey
                            )
                            // Stored as JSON under Constant.homeKey in the "data_home" file.
                            // commit writes synchronously before the event is posted.
                            val sharedPreferences =
                                getSharedPreferences("data_home", Context.MODE_PRIVATE)
                            val prefsEditor = sharedPreferences.edit()
                            val gson = Gson()
                            val json = gson.toJson(model)
                            prefsEditor.putString(Constant.homeKey, json)
                            prefsEditor.commit()
                            // Subscribers on the default EventBus receive the new home model.
                            EventBus.getDefault().post(model)
                        }

                        // This is a separate if, not an else, so when both keys match, home and
                        // work are both set to the same point and address.
                        if (workKey == Constant.workKey) {
                            val model = FavouriteLocationModel(
                                2, "", currentPosition.latitude, currentPosition.longitude, savedAddress,
                                Constant.workKey
                            )
                            val sharedPreferences =
                                getSharedPreferences("data_work", Context.MODE_PRIVATE)
                            val prefsEditor = sharedPreferences.edit()
                            val gson = Gson()
                            val json = gson.toJson(model)
                            prefsEditor.putString(Constant.workKey, json)
                            prefsEditor.commit()
                            EventBus.getDefault().post(model)
                        }

                        // Runs even if neither key matched, in which case the screen closes
                        // without storing anything.
                        finish()
                    }
                }.start()

            }
        }
    }

    /**
     * Rasterises ic_map_marker at 88x88 px, scales it up to 120x120, and places it at the model's
     * coordinates, with a null coordinate becoming 0.0. The result is kept in marker. If map is
     * still null, no marker is added and marker becomes null.
     */
    fun addSavedMarker(model: FavouriteLocationModel) {
        val drawable = resources.getDrawable(R.drawable.ic_map_marker)
        val smallMarker =
            Bitmap.createScaledBitmap(drawable.toBitmap(88, 88), 120, 120, true)
        val smallIcon: BitmapDescriptor =
            drawableToDescriptor(BitmapDrawable(resources, smallMarker))
        marker = map?.addMarker(
            MarkerOptions()
                .position(LatLng(model.latitude ?: 0.0, model.longitude ?: 0.0))
                .icon(smallIcon)
        )
        marker?.showInfoWindow()
    }

    /**
     * Sets currentPosition even when the map is not ready yet, then animates to zoom level 17 once
     * a map exists.
     */
    fun moveCamera(latitude: Double, longitude: Double) {
        currentPosition = LatLng(latitude, longitude)
        if (map != null) {
            map!!.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        latitude,
                        longitude
                    ), 17f
                )
            )
        }
    }

    /**
     * A saved home takes priority over a saved work place. Only one of them is shown, and only
     * when its intent extra was passed.
     */
    override fun onMapReady(gMap: GoogleMap) {
        map = gMap
        map!!.getUiSettings().setZoomControlsEnabled(false)
        // The same listener class is used for the keyboard events in initView.
        map!!.setOnMapClickListener(FavouriteHomeWorkMapListener(this@AddFavouriteHomeWorkActivity))
        if (SharePrefUtils.getHomeLocation(this, Constant.homeKey) != null &&
            homeKey != null
        ) {
            // Centres on the coordinates cached in initView, then rereads the saved model to place
            // the marker.
            moveCamera(homeLatitude, homeLongitude)
            val model = SharePrefUtils.getHomeLocation(this, Constant.homeKey)
            if (model != null) addSavedMarker(model)
        } else if (SharePrefUtils.getWorkLocation(this, Constant.workKey) != null &&
            workKey != null
        ) {
            moveCamera(workLatitude, workLongitude)
            val model = SharePrefUtils.getWorkLocation(this, Constant.workKey)
            if (model != null) addSavedMarker(model)
        } else {
            // With no usable saved place, the map follows the current location.
            AirLocation(
                this@AddFavouriteHomeWorkActivity, true, true, object : AirLocation.Callbacks {
                    override fun onSuccess(location: Location) {
                        try {
                            myLatitude = location.latitude
                            myLongitude = location.longitude
                            moveCamera(myLatitude, myLongitude)
                            // Draws the marker at currentPosition, which moveCamera has just set
                            // to this fix.
                            addMyLocationMarker(this@AddFavouriteHomeWorkActivity)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailed(locationFailedEnum: AirLocation.LocationFailedEnum) {
                        Toast.makeText(
                            this@AddFavouriteHomeWorkActivity,
                            getString(R.string.custom_toast_create_zone_Failed_get_current_position),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
        }
    }

    override fun onResume() {
        super.onResume()
        // Only when no saved place is being edited does the camera follow the last GPS fix.
        if (isLocationPermissionGranted() && homeLatitude == 0.0 && workLatitude == 0.0) {
            val locationManager =
                getSystemService(LOCATION_SERVICE) as LocationManager
            // LocationManager.isLocationEnabled exists only from API 28 (P). The && short-circuits
            // before that call on older devices, so they skip this block entirely.
            val locationSdk28 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
            if (locationSdk28 && locationManager.isLocationEnabled() &&
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            ) {
                // Can be null when GPS has no cached fix. In that case the camera is left where it
                // is.
                val location: Location? =
                    locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                if (location != null) {
                    myLongitude = location.longitude
                    myLatitude = location.latitude
                    moveCamera(myLatitude, myLongitude)
                }
            }
        }
    }

    companion object {
        const val flagNone = 0
        /**
         * Scales ic_location_my_demo from 106 px up to 126 px and places it at the activity's
         * currentPosition. Throws if the activity's map is null. The marker it returns is not kept
         * in the activity's marker field.
         */
        fun addMyLocationMarker(activity: AddFavouriteHomeWorkActivity) {
            val myLatLng = activity.currentPosition
            val drawable: Drawable =
                activity.resources.getDrawable(R.drawable.ic_location_my_demo)
            val smallMarker = Bitmap.createScaledBitmap(
                drawable.toBitmap(106, 106),
                126,
                126,
                true
            )
            val smallIcon: BitmapDescriptor =
                drawableToDescriptor(
                    BitmapDrawable(
                        activity.resources,
                        smallMarker
                    )
                )
            val myMarker =
                activity.map!!.addMarker(
                    MarkerOptions()
                        .position(myLatLng)
                        .icon(smallIcon)
                )
            myMarker?.showInfoWindow()
        }

        /**
         * Draws the drawable into a new ARGB_8888 bitmap of the drawable's intrinsic size. The
         * bounds are set to that full size so the image fills the bitmap, which is then wrapped
         * for use as a marker icon. createBitmap throws if the intrinsic width or height is not
         * positive.
         */
        fun drawableToDescriptor(drawable: BitmapDrawable): BitmapDescriptor {
            val canvas = Canvas()
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            canvas.setBitmap(bitmap)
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
}
