/*
 * Keeps a preloaded native ad in the shared AdsConfig.nativeAdAll field. A load stores the ad
 * there, and its first impression sets the field back to null until another ad loads.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.nlbn.ads.callback.NativeCallback

class PreloadNativeAllCallback() : NativeCallback() {

    /**
     * A failed load leaves nativeAdAll with whatever value it held before.
     */
    override fun onAdFailedToLoad() {
    }

    override fun onAdImpression() {
        AdsConfig.nativeAdAll = null
    }

    override fun onNativeAdLoaded(unifiedNativeAd: NativeAd?) {
         // A null ad is stored as given, which empties the field.
         AdsConfig.nativeAdAll = unifiedNativeAd
        Log.d("ttn","AdsConfig.nativeAdsAll123 : "+ unifiedNativeAd)
    }
}
