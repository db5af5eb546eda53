/*
 * Holds a preloaded native ad in the shared AdsConfig.nativeAdPermission field. Each loaded ad
 * overwrites the field, and an impression resets it to null.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.nlbn.ads.callback.NativeCallback

class PreloadNativePermissionCallback() : NativeCallback() {

    /**
     * A failed load changes nothing, so an earlier ad stays in nativeAdPermission.
     */
    override fun onAdFailedToLoad() {
    }

    override fun onAdImpression() {
        AdsConfig.nativeAdPermission = null
    }

    override fun onNativeAdLoaded(unifiedNativeAd: NativeAd?) {
         // The ad is stored even if null, which clears any earlier one.
         AdsConfig.nativeAdPermission = unifiedNativeAd
        Log.d("ttn","AdsConfig.nativeAdPermission : "+ unifiedNativeAd)
    }
}
