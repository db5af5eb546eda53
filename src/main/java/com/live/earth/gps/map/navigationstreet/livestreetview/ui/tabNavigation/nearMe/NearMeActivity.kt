/*
 * Shows a list of nearby-place categories and opens each one as a Google Maps search centered on
 * the device's position. initView decides whether to load a native ad and starts an AirLocation
 * request. It also wires each category row to openGoogleMapsSearch. The request's callback writes
 * latitude and longitude into this activity, and openGoogleMapsSearch reads them when a row is
 * tapped. Until that callback succeeds the coordinates stay 0.0,0.0, so an early tap searches
 * around that point. onResume re-enables app-open ads for this activity, and openGoogleMapsSearch
 * disables them before handing off to Maps.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.nearMe

import android.content.ActivityNotFoundException
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.view.LayoutInflater
import android.widget.Toast
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityNearMeLocationBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.BackToHomeDialog
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.SharePrefUtils
import com.nlbn.ads.nativeadvance.NativeAdmobPlugin
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import cyteno.com.airlocationlibrary.AirLocation

class NearMeActivity : BaseActivity<ActivityNearMeLocationBinding>() {

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityNearMeLocationBinding {
        return ActivityNearMeLocationBinding.inflate(layoutInflater)
    }

    /**
     * Stays 0.0 until SyncMyLocationCallback.onSuccess runs; openGoogleMapsSearch reads it
     * directly, with no check that a fix arrived.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Built from the initial zeros and replaced by the callback together with latitude and
     * longitude.
     */
    private var currentLocation: LatLng = LatLng(latitude, longitude)

    override fun initView() {
        // The ad loads only when the remote flag is on, the network is up, consent allows ad
        // requests and an interstitial is ready; every other combination hides the ad container.
        if (AdsConfig.isNativeNearMeEnabled) {
            if (isNetworkAvailable() && ConsentHelper.getInstance(this).consentInformation.canRequestAds()
                && Admob.getInstance().isInterstitialReady
            ) {
                val nativeConfig = NativeAdmobPlugin.NativeConfig()
                nativeConfig.adUnitId = getString(R.string.native_noMedia_nearMe)
                // The remote value is read as a Long and truncated to Int for the refresh
                // interval.
                nativeConfig.refreshSeconds = FirebaseRemoteConfig.getInstance().getLong(Constant.NATIVE_CONFIG_KEY).toInt()
                Admob.getInstance().loadNativeAdvance(
                    this,
                    LayoutInflater.from(this)
                        .inflate(R.layout.layout_native_no_media, null) as NativeAdView,
                    findViewById(R.id.fr_native_ads),
                    findViewById(R.id.shimmer),
                    nativeConfig
                )
            } else {
                hideAds(binding.rlNative)
            }
        } else {
            hideAds(binding.rlNative)
        }

        // The result of this request arrives through SyncMyLocationCallback, which holds this
        // activity and writes into its private fields.
        AirLocation(this, true, true, SyncMyLocationCallback(this))

        binding.ivBack.setOnSingleClickListener {
            val isAdsReady = Admob.getInstance().isInterstitialReady
            if (isAdsReady) {
                // With an interstitial ready, the parity of the stored count chooses the path. For
                // example, count 0 shows BackToHomeDialog, and after the increment to 1 the next
                // tap goes straight back. Without a ready interstitial every tap goes straight
                // back. Every path increments the count after going back.
                val backClickCount = SharePrefUtils.getBackHomeClickCount(this)
                if (backClickCount % 2 == 0) {
                    // Going back and the increment happen only inside the dialog's callback, so
                    // the count stays unchanged if that callback never runs.
                    BackToHomeDialog.show(this, supportFragmentManager) {
                        onBackPressed()
                        SharePrefUtils.incrementBackHomeClickCount(this)
                    }
                } else {
                    onBackPressed()
                    SharePrefUtils.incrementBackHomeClickCount(this)
                }
            } else {
                onBackPressed()
                SharePrefUtils.incrementBackHomeClickCount(this)
            }
        }
        // Each row passes a fixed query text that openGoogleMapsSearch places unchanged into the
        // URL path.
        binding.lnRestaurant.setOnSingleClickListener {
            openGoogleMapsSearch(this, "Restaurant")
        }
        binding.lnBars.setOnSingleClickListener {
            openGoogleMapsSearch(this, "Bars")
        }
        binding.lnCoffee.setOnSingleClickListener {
            openGoogleMapsSearch(this, "Coffee")
        }
        binding.lnHotels.setOnSingleClickListener {
            openGoogleMapsSearch(this, "Hotels")
        }
        binding.lnCinemas.setOnSingleClickListener {
            openGoogleMapsSearch(this, "Cinema")
        }
        binding.lnSpas.setOnSingleClickListener {
            openGoogleMapsSearch(this, "Spa")
        }
        binding.lnATMs.setOnSingleClickListener {
            openGoogleMapsSearch(this, "Atms")
        }
        binding.lnShopping.setOnSingleClickListener {
            openGoogleMapsSearch(this, "Shopping")
        }
        binding.lnGas.setOnSingleClickListener {
            openGoogleMapsSearch(this, "Gas station")
        }
    }

    override fun onResume() {
        super.onResume()
        // Pairs with the disable call in openGoogleMapsSearch, so app-open ads for this activity
        // are switched back on whenever it resumes.
        AppOpenManager.getInstance().enableAppResumeWithActivity(NearMeActivity::class.java)
    }

    /**
     * Nested inside NearMeActivity, so it can assign the activity's private coordinate fields.
     */
    private class SyncMyLocationCallback(private val activity: NearMeActivity) :
        AirLocation.Callbacks {
        override fun onSuccess(location: Location) {
            try {
                activity.latitude = location.latitude
                activity.longitude = location.longitude
                activity.currentLocation = LatLng(activity.latitude, activity.longitude)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Every failure reason gives the same toast, and the coordinates keep whatever values they
         * had.
         */
        override fun onFailed(locationFailedEnum: AirLocation.LocationFailedEnum) {
            Toast.makeText(
                activity,
                activity.getString(R.string.custom_toast_create_zone_Failed_get_current_position),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {
        fun openGoogleMapsSearch(activity: NearMeActivity, query: String) {
            try {
                // Runs before startActivity, so app-open ads for this activity are already off
                // when the user switches to Maps.
                AppOpenManager.getInstance().disableAppResumeWithActivity(NearMeActivity::class.java)
                val uri =
                    "https://www.google.com/maps/search/$query/@${activity.latitude},${activity.longitude},16z/data=!3m1!4b1"
                val gmmIntentUri = Uri.parse(uri)

                // Create an intent with the action to view the map
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

                // Pins the intent to the Maps app's activity. If that activity is missing,
                // startActivity throws ActivityNotFoundException, which is caught and only
                // printed, and app-open ads for this activity stay disabled until the next
                // onResume.
                mapIntent.setClassName(
                    "com.google.android.apps.maps",
                    "com.google.android.maps.MapsActivity"
                )
                activity.startActivity(mapIntent)
            } catch (e: ActivityNotFoundException) {
                // Handle the case where Google Maps app is not installed
                e.printStackTrace()
            }
        }
    }
}
