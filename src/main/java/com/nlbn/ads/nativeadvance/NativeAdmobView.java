/*
 * Loads a native ad through the Admob singleton and, once one arrives, shows it in this container
 * in place of whatever was there before, then tells the caller that loading has finished.
 * BaseAdView decides when loadAd is called and what finishListener does.
 */
package com.nlbn.ads.nativeadvance;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import listeners.LoadFinishedListener;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.banner.BaseAdView;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.util.Admob;

public class NativeAdmobView extends BaseAdView {
    public final String adUnitId;
    public final NativeAdView adView;
    public final Context context;
    public final ViewGroup container;

    public NativeAdmobView(Context context, String adUnitId, int refreshSeconds, NativeAdView nativeView, ViewGroup lastView) {
        super(context, refreshSeconds, lastView);
        this.adUnitId = adUnitId;
        adView = nativeView;
        this.context = context;
        container = lastView;
    }

    @Override
    public final void loadAd(LoadFinishedListener finishListener) {
        Admob.getInstance().loadNativeAd(new NativeCallback() {
            @Override
            public void onAdFailedToLoad() {
            }

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // The placeholder container (lastView) is emptied and hidden, and this view's own
                // children are cleared, so only the freshly filled adView stays visible.
                container.removeAllViews();
                container.setVisibility(View.GONE);
                NativeAdmobView.this.removeAllViews();
                NativeAdmobView.this.addView(adView);
                // Binds the loaded ad's content into adView after it is attached; finishListener
                // runs only after this.
                Admob.getInstance().populateNativeAd(nativeAd, adView);
                finishListener.run();
            }
        }, context, adUnitId);
    }
}
