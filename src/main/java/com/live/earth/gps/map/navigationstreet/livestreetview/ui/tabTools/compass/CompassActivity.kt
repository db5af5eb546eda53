/*
 * Shows a compass screen: it checks for the accelerometer and magnetic-field sensors, gets the
 * current position and turns it into an address line, shows a native ad when allowed, and displays
 * the heading as degrees with a compass point. An AirLocation callback stores the latitude and
 * longitude and launches the companion's getAddressDetails on lifecycleScope. That method does the
 * geocoding on the IO dispatcher and then writes the first address line into textViewLocation. A
 * Compass object built in initView receives the compass image, and its azimuth feeds
 * textViewBigNumber. The compass is started in onStart and stopped in onStop.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.compass

import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityCompassBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.isNetworkAvailable
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.setGone
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Compass
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import cyteno.com.airlocationlibrary.AirLocation
import timber.log.Timber

class CompassActivity : BaseActivity<ActivityCompassBinding>() {
    /**
     * Latitude and longitude hold the last fix from onSuccess and stay at 0.0 until one arrives.
     * They are only passed on to getAddressDetails.
     */
    private var longitude = 0.0
    private var latitude = 0.0

    private var sensorManager: SensorManager? = null
    /**
     * Stays null when the Compass constructor throws IllegalStateException, so every later
     * compass?. call does nothing.
     */
    private var compass: Compass? = null
    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityCompassBinding {
        return ActivityCompassBinding.inflate(layoutInflater)
    }


    override fun initView() {
        // If the service cast yields null, both getDefaultSensor checks also evaluate to null, so
        // the no-sensor view is shown.
        sensorManager = this.getSystemService(SENSOR_SERVICE) as SensorManager?
        if (sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null || sensorManager?.getDefaultSensor(
                Sensor.TYPE_MAGNETIC_FIELD
            ) == null
        ) {
            // The no-sensor view is shown when either sensor is missing, because a heading needs
            // both of them.
            binding.viewNoSensor.visibility = View.VISIBLE
        } else {
            binding.viewNoSensor.visibility = View.GONE
        }
        try {
            AirLocation(
                this,
                true,
                true,
                object : AirLocation.Callbacks {
                    // Saves the fix into the fields first and then starts the address lookup with
                    // those same values.
                    override fun onSuccess(location: Location) {
                        try {
                            Log.d("ttn", "onSuccess")
                            latitude = location.latitude
                            longitude = location.longitude
                            try {
                                // lifecycleScope cancels the coroutine when the activity is
                                // destroyed, so a slow lookup cannot write into a finished screen.
                                lifecycleScope.launch {
                                    Log.d("ttn", "lifecycleScope")
                                    getAddressDetails(
                                        this@CompassActivity,
                                        latitude,
                                        longitude
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Only a toast is shown on failure, so the coordinates stay at 0.0 and the
                    // address text is not changed.
                    override fun onFailed(locationFailedEnum: AirLocation.LocationFailedEnum) {
                        Log.d("ttn", "onFailed")
                        Toast.makeText(
                            this@CompassActivity,
                            getString(R.string.custom_toast_create_zone_Failed_get_current_position),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
        } catch (e: java.lang.Exception) {
            Log.d("ttn", "eror : " + e.message)
        }


        binding.ivBack.setOnClickListener(CompassBackClickListener(this, 0))
        binding.tvOk.setOnClickListener(CompassBackClickListener(this, 1))

        try {
            // If this throws, the compass image, the azimuth observer and the start/stop calls
            // below are all skipped.
            compass = Compass(this)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        // All four checks must pass for an ad to be shown; otherwise hideAds is handed frAds.
        if (AdsConfig.isNativeCompassEnabled && ConsentHelper.getInstance(this).consentInformation.canRequestAds() &&
            isNetworkAvailable() && Admob.getInstance()
                .isInterstitialReady()
        ) {
            var nativeAdView: NativeAdView? = null

            // A native ad already held in AdsConfig.nativeAdAll is reused, so no new request is
            // made.
            if (AdsConfig.nativeAdAll == null) {
                if (isNetworkAvailable() && ConsentHelper.getInstance(this).consentInformation.canRequestAds()) {

                    Admob.getInstance().loadNativeAd(object : NativeCallback() {
                        override fun onNativeAdLoaded(ad: NativeAd?) {


                            // The layout is chosen when the ad arrives: the full-ads layout if an
                            // interstitial is ready at that moment, otherwise the normal layout.
                            val adView: NativeAdView =
                                if (Admob.getInstance().isInterstitialReady()) {
                                    LayoutInflater.from(this@CompassActivity).inflate(
                                        R.layout.layout_native_small_media_full_ads,
                                        null
                                    ) as NativeAdView
                                } else {
                                    LayoutInflater.from(this@CompassActivity)
                                        .inflate(R.layout.layout_native_small_media_normal, null) as NativeAdView
                                }

                            // Old views are removed first so that frAds holds only the new ad
                            // view.
                            binding.frAds.removeAllViews()
                            binding.frAds.addView(adView)
                            Admob.getInstance().populateNativeAd(ad, adView)

                        }

                        // On a failed load frAds is only emptied; setGone is not called here.
                        override fun onAdFailedToLoad() {
                            binding.frAds.removeAllViews()
                        }
                    }, this, getString(R.string.native_all))

                } else {
                    binding.frAds.removeAllViews()
                    binding.frAds.setGone()
                }
            } else {
                // A cached ad uses the same layout rule as a freshly loaded one.
                nativeAdView = if (Admob.getInstance().isInterstitialReady()) {
                    LayoutInflater.from(this@CompassActivity)
                        .inflate(R.layout.layout_native_small_media_full_ads, null) as NativeAdView
                } else {
                    LayoutInflater.from(this@CompassActivity)
                        .inflate(R.layout.layout_native_small_media_normal, null) as NativeAdView
                }

                binding.frAds.removeAllViews()
                binding.frAds.addView(nativeAdView)
                Admob.getInstance().populateNativeAd(AdsConfig.nativeAdAll, nativeAdView)
            }

        } else {
            hideAds(binding.frAds)
        }


        compass?.compassImage = binding.imageCompassNew


        // The azimuth is truncated with toInt and then bucketed into 45° sectors. For example,
        // 100.8 becomes "100° E" and 359.7 becomes "359° NW". Any value outside 0..359, such as
        // 360 or a negative value, shows "Invalid Degree".
        compass?.azimuth?.observe(this) {
            binding.textViewBigNumber.text = "${it.toInt()}° ${
                when (it.toInt()) {
                    in 0..44 -> "N"
                    in 45..89 -> "NE"
                    in 90..134 -> "E"
                    in 135..179 -> "SE"
                    in 180..224 -> "S"
                    in 225..269 -> "SW"
                    in 270..314 -> "W"
                    in 315..359 -> "NW"
                    else -> "Invalid Degree"
                }
            }"
        }
    }

    override fun onStart() {
        super.onStart()
        compass?.start()
    }

    override fun onStop() {
        super.onStop()
        try {
            // Exceptions from stop are only logged, so onStop always completes.
            compass?.stop()
        } catch (e: java.lang.Exception) {
            Log.d("ttn", "error :" + e.message)
        }
    }

    companion object {
        const val defaultIndex = 0

        /**
         * Reverse-geocodes one coordinate pair into at most one Address. The lookup runs on
         * Dispatchers.IO, and the result is then written to the activity's textViewLocation.
         */
        private suspend fun getAddressDetails(
            activity: CompassActivity,
            latitude: Double,
            longitude: Double
        ) {
            val geocoder = Geocoder(activity, Locale.getDefault())
            try {
                Log.d("ttn", "getAddressDetails : ")
                // Any Exception thrown inside this block is caught below and turned into null, so
                // the lookup fails quietly instead of crashing.
                val addresses = withContext(Dispatchers.IO) {
                    try {
                        // API 33+ delivers the geocoding result through a callback
                        if (Build.VERSION.SDK_INT >= 33) {
                            // suspendCoroutine turns the listener into a suspension. Each of the
                            // two listener methods resumes it exactly once.
                            suspendCoroutine<Address?> { continuation ->
                                geocoder.getFromLocation(
                                    latitude,
                                    longitude,
                                    1,
                                    object : Geocoder.GeocodeListener {
                                        override fun onGeocode(result: MutableList<Address>) {
                                            continuation.resume(result.firstOrNull())
                                        }

                                        // A failed lookup resumes with null, so the text stays unchanged.
                                        override fun onError(errorMessage: String?) {
                                            continuation.resume(null)
                                        }
                                    }
                                )
                            }
                        } else {
                            // On older APIs getFromLocation blocks the IO thread and returns a
                            // list that may be null. The continuation is resumed right away with
                            // its first entry, or with null.
                            suspendCoroutine<Address?> { continuation ->
                                continuation.resume(
                                    geocoder.getFromLocation(latitude, longitude, 1)?.firstOrNull()
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Errors thrown by getFromLocation, including IOException, end here. They
                        // are logged and the lookup yields null.
                        Timber.e(e)
                        Log.d("ttn", e.message.toString())
                        null
                    }
                }
                Log.d("ttn", "addresses : $addresses")
                // Runs only when an address was found, back on lifecycleScope's dispatcher after
                // withContext returns. A null first address line is shown as an empty string.
                addresses?.let {
                    Log.d("ttn", "addresses : $addresses")
                    activity.binding.textViewLocation.text = it.getAddressLine(0) ?: ""
                }
            } catch (e: IOException) {
                e.printStackTrace()
                Log.d("ttn", "addresses : ${e.printStackTrace()}")
            }
        }
    }
}
