/*
 * Fills the home screen's first native ad container, frNativeAds, when the ad library reports a
 * loaded ad, and empties it when loading fails. Each load inflates a new NativeAdView and swaps it
 * into the container. The layout depends on whether an interstitial is ready at that moment. Admob
 * then fills the view with the ad's content.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.view.LayoutInflater
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob

class NativeHome1Callback(private val activity: MainActivity) : NativeCallback() {

    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
        // Admob.getInstance().isInterstitialReady() being true selects the full-ads layout. False selects the normal
        // small-media layout.
        val adView = if (Admob.getInstance().isInterstitialReady()) {
            // A null parent gives an unattached view that addView can take below. The cast throws
            // ClassCastException if the layout root is not a NativeAdView.
            LayoutInflater.from(activity)
                .inflate(
                    R.layout.layout_native_small_media_full_ads,
                    null
                ) as NativeAdView
        } else {
            LayoutInflater.from(activity)
                .inflate(R.layout.layout_native_small_media_normal, null) as NativeAdView
        }
        // Clearing first leaves exactly one ad view in the container, even if this callback fires
        // again.
        activity.binding.frNativeAds.removeAllViews()
        activity.binding.frNativeAds.addView(adView)
        Admob.getInstance().populateNativeAd(nativeAd, adView)
    }

    override fun onAdFailedToLoad() {
        // On failure the container is left empty, so no earlier ad stays on screen.
        activity.binding.frNativeAds.removeAllViews()
    }
}
