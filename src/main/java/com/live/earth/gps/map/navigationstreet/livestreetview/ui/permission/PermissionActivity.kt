/*
 * Shows a permission screen with a fine-location switch, a notification switch on Android 13 and
 * later, a native ad slot and a go button. initView wires each switch either to the base class's
 * permissionsResult launcher or to requestPermissionOrSettings. Results come back through
 * onPermissionGranted, onPermissionDenied or onActivityResult, and each of these resyncs the
 * switches and the ad slot. The "type_permission" int in the "data" preferences chooses which
 * native ad unit and flag apply, and a grant records its request code through
 * SharePrefUtils.setPermissionType. onResume re-enables app-resume ads and sets the button label
 * to skip or continue.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.permission

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityPermissionBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.setGone
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.SharePrefUtils
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper

class PermissionActivity : BaseActivity<ActivityPermissionBinding>() {
    /**
     * These request codes are also matched against the stored "type_permission" value in
     * resolveNativeAdConfig, so changing them changes which ad unit is chosen.
     */
    val notificationRequestCode = 1
    val locationRequestCode = 2

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityPermissionBinding {
        return ActivityPermissionBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The ad unit and its enable flag are resolved from the stored permission type before the
        // first load.
        val (adsId, adsEnable) = resolveNativeAdConfig()
        loadNativePermission(adsId, adsEnable)
        binding.txtGo.setOnClickListener {
            // The interstitial flag passed on is true only when the remote switch is on and an
            // interstitial is already loaded.
            val enableInterMapHome = AdsConfig.isInterMapEnabled && Admob.getInstance().isInterstitialReady
            PermissionUtils.navigateAfterPermissions(this, enableInterMapHome, true)
        }
        // switch location
        binding.switchLocation.setOnCheckedChangeListener { s, isCheck ->
            AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity::class.java)
            // The isPressed check limits requests to real touches, so isChecked writes from
            // refreshPermissionSwitches or the result callbacks do not launch requests; app-resume
            // ads were disabled above for any change, before the system dialog or settings can
            // take focus.
            if (isCheck && s.isPressed) {
                binding.rlNative.setVisibility(View.VISIBLE )
                // When no rationale is due, the system dialog is launched. Otherwise the switch is
                // reset to off and requestPermissionOrSettings runs with locationRequestCode,
                // which onActivityResult handles.
                if (!shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION)){
                    permissionsResult.launch(arrayOf(ACCESS_FINE_LOCATION))
                } else {
                    binding.switchLocation.isChecked = false
                    requestPermissionOrSettings(this, locationRequestCode)
                }
            }
            // The user cannot turn location off here; the switch is forced back on.
            if (!isCheck && s.isPressed) {
                binding.switchLocation.isChecked = true
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.switchNotification.setOnCheckedChangeListener { s, isCheck ->
                AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity::class.java)
                if (isCheck && s.isPressed) {
                    binding.rlNative.setVisibility(View.GONE )
                    // Same split as location: the direct request when no rationale is due,
                    // otherwise the switch is reset and the settings path is used with
                    // notificationRequestCode.
                    if (!shouldShowRequestPermissionRationale(POST_NOTIFICATIONS)) {
                        permissionsResult.launch(arrayOf(POST_NOTIFICATIONS))
                    } else {
                        binding.switchNotification.isChecked = false
                        requestPermissionOrSettings(this, notificationRequestCode)
                    }
                }
                // Unlike location, turning notifications off both restores the switch and opens
                // requestPermissionOrSettings.
                if (!isCheck && s.isPressed) {
                    binding.switchNotification.isChecked = true
                    requestPermissionOrSettings(this, notificationRequestCode)
                }
            }
        } else {
            // Below Android 13 notifications are not a runtime permission, so the whole row is
            // hidden.
            binding.containerNotification.setGone()
        }
        // Initial switch states reflect actual grant status; since the listeners require
        // isPressed, this does not trigger requests.
        refreshPermissionSwitches()
    }

    fun refreshPermissionSwitches() {
        binding.switchLocation.isChecked = ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        binding.switchNotification.isChecked = ContextCompat.checkSelfPermission(this, POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns the ad unit string and whether to show it. For example, a stored 2 gives the
     * location unit, shown only if an interstitial is ready and the location native flag is on. A
     * missing key reads as 0, which selects the generic unit.
     */
    fun resolveNativeAdConfig(): Pair<String, Boolean> {
        val prefs = getSharedPreferences("data", Context.MODE_PRIVATE)
        return when (prefs.getInt("type_permission", 0)) {
            locationRequestCode -> {
                getString(R.string.native_permission_location) to (Admob.getInstance().isInterstitialReady && AdsConfig.isNativePermissionLocationEnabled)
            }

            notificationRequestCode -> {
                getString(R.string.native_permission_notification) to (Admob.getInstance().isInterstitialReady && AdsConfig.isNativePermissionNotificationEnabled)
            }

            else -> {
                getString(R.string.native_permission) to (Admob.getInstance().isInterstitialReady && AdsConfig.isInterMapEnabled)
            }
        }
    }

    fun loadNativePermission(permissionText: String, enabled: Boolean) {
        // If any gate fails, the frame is cleared and the slot hidden, so an earlier ad never
        // stays visible once the conditions change.
        if (!Admob.getInstance().isInterstitialReady || !isNetworkAvailable() || !ConsentHelper.getInstance(this).consentInformation.canRequestAds() || !enabled) {
            binding.frNativeAds.removeAllViews()
            binding.rlNative.visibility = View.GONE
            return
        }
        Admob.getInstance().loadNativeAd(object : NativeCallback() {
            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                // The ad view is inflated without a parent and attached only after the frame is
                // cleared, so the frame holds one ad at a time.
                val adView = LayoutInflater.from(this@PermissionActivity).inflate(com.live.earth.gps.map.navigationstreet.livestreetview.R.layout.layout_native_small_media_full_ads, null) as NativeAdView
                binding.rlNative.visibility = View.VISIBLE
                Log.d("JaneDoe",  "onNativeAdLoaded()..." + getSharedPreferences("data", Context.MODE_PRIVATE).getInt("type_permission", 0))
                binding.frNativeAds.removeAllViews()
                binding.frNativeAds.addView(adView)
                // The ad view is populated after it is attached to the frame.
                Admob.getInstance().populateNativeAd(nativeAd, adView)
            }

            override fun onAdFailedToLoad() {
                binding.frNativeAds.removeAllViews()
                binding.rlNative.visibility = View.GONE
            }
        }, this, permissionText)
    }

    /**
     * Handles the return from requestPermissionOrSettings. A grant loads the type-specific ad and
     * stores the code. Otherwise only the slot's visibility is reset from the stored config,
     * without reloading.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            locationRequestCode -> {
                if (ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Only the remote flag is passed here; loadNativePermission itself checks
                    // interstitial readiness, network and consent.
                    loadNativePermission(getString(R.string.native_permission_location), AdsConfig.isNativePermissionLocationEnabled)
                    SharePrefUtils.setPermissionType(locationRequestCode, this)
                }else{
                    val (_, adsEnable) = resolveNativeAdConfig()
                    binding.rlNative.visibility = if (adsEnable) View.VISIBLE else View.GONE
                }
            }
            notificationRequestCode -> {
                if (ContextCompat.checkSelfPermission(this, POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    loadNativePermission(getString(R.string.native_permission_notification), AdsConfig.isNativePermissionNotificationEnabled)
                    SharePrefUtils.setPermissionType(notificationRequestCode, this)
                }else{
                    val (_, adsEnable) = resolveNativeAdConfig()
                    binding.rlNative.visibility = if (adsEnable) View.VISIBLE else View.GONE
                }
            }
            else -> {
                val (_, adsEnable) = resolveNativeAdConfig()
                binding.rlNative.visibility = if (adsEnable) View.VISIBLE else View.GONE
            }
        }
        // The switches are resynced because the user may have changed permissions in settings.
        refreshPermissionSwitches()
    }

    /**
     * Whether a key is present, not its value, decides which row is reset; the slot visibility
     * then falls back to the stored permission type.
     */
    override fun onPermissionDenied(permissions: Map<String, Boolean>) {
        super.onPermissionDenied(permissions)
        if (permissions.containsKey(ACCESS_FINE_LOCATION)) {
            binding.switchLocation.isChecked = false
            val (_, adsEnable) = resolveNativeAdConfig()
            binding.rlNative.visibility = if (adsEnable) View.VISIBLE else View.GONE
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (permissions.containsKey(POST_NOTIFICATIONS)) {
                binding.switchNotification.isChecked = false
                val (_, adsEnable) = resolveNativeAdConfig()
                binding.rlNative.visibility = if (adsEnable) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * For each granted key, the switch is checked and the code stored before the type-specific ad
     * is loaded; if both keys arrive, the notification ad replaces the location one.
     */
    override fun onPermissionGranted(permissions: Map<String, Boolean>) {
        super.onPermissionGranted(permissions)
        if (permissions.containsKey(ACCESS_FINE_LOCATION)) {
            binding.switchLocation.isChecked = true
            SharePrefUtils.setPermissionType(locationRequestCode, this)
            loadNativePermission(getString(R.string.native_permission_location), AdsConfig.isNativePermissionLocationEnabled)
        }
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
             if (permissions.containsKey(POST_NOTIFICATIONS)) {
                 binding.switchNotification.isChecked = true
                 SharePrefUtils.setPermissionType(notificationRequestCode, this)
                 loadNativePermission(getString(R.string.native_permission_notification), AdsConfig.isNativePermissionNotificationEnabled)
             }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the app-resume ads that the switch handlers disabled.
        AppOpenManager.getInstance().enableAppResumeWithActivity(PermissionActivity::class.java)
        // Shows skip when both permissions are missing on Android 13 and later, or location is
        // missing below it; otherwise shows continue. For example, on Android 13 with only
        // notifications granted, the label is continue.
        val btnText = if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(this, POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) ||
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            getString(R.string.tt_txt_skip)
        } else getString(R.string.txt_countinue)
        binding.txtGo.text = btnText
    }

}
