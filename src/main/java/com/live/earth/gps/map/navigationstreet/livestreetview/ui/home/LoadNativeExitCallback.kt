/*
 * Fills the native ad slot of a dialog once a native ad arrives. It inflates a small media ad
 * layout, swaps that layout into the dialog's fr_native_ads container, and then has Admob populate
 * it with the loaded ad.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.app.Dialog
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob

class LoadNativeExitCallback(
    private val context: MainActivity,
    private val dialog: Dialog
) : NativeCallback() {
    /**
     * Empty override: the dialog's ad container is left untouched when onAdFailedToLoad() runs.
     */
    override fun onAdFailedToLoad() {
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // The layout is inflated with a null parent, so it stays detached until the addView call
        // below attaches it to the container.
        val nativeAdView = LayoutInflater.from(context)
            .inflate(R.layout.layout_native_small_media_full_ads, null) as NativeAdView
        // The !! throws if the dialog's layout has no fr_native_ads view. Clearing the container
        // first keeps a repeated load from stacking several ad views in it.
        dialog.findViewById<FrameLayout>(R.id.fr_native_ads)!!.removeAllViews()
        dialog.findViewById<FrameLayout>(R.id.fr_native_ads)!!.addView(nativeAdView)
        // Population runs after the view is attached, handing both the loaded nativeAd and the
        // inflated NativeAdView to populateNativeAd.
        Admob.getInstance().populateNativeAd(nativeAd, nativeAdView)
    }
}
