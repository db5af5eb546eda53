/*
 * Wraps a caller-supplied native ad view in a refreshing ad container and attaches it to rootView
 * at full width and content height. Loading starts inside the constructor, so creating the plugin
 * is enough to show an ad. NativeConfig carries the ad unit id and the refresh interval.
 */
package com.nlbn.ads.nativeadvance;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.banner.BaseAdView;

public class NativeAdmobPlugin {

    public NativeAdmobPlugin(Context context, NativeAdView nativeView, ViewGroup rootView, ViewGroup lastView, NativeConfig config) {
        BaseAdView nativeAdView = new NativeAdmobView(
                context,
                config.adUnitId,
                config.refreshSeconds,
                nativeView,
                lastView
        );
        rootView.addView(nativeAdView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        nativeAdView.load();
    }


    public static class NativeConfig {
        public String adUnitId;
        /**
         * Defaults to 15 seconds when the caller leaves it unset, and is passed unchanged to the
         * view's constructor.
         */
        public int refreshSeconds = 15;
    }
}
