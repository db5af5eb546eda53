package com.nlbn.ads.util;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Reports a paid impression. kind 0 and 1: ad is the InterstitialAd; kind 2: ad is the native
 * ad unit id.
 */
class AdPaidEventListener implements OnPaidEventListener {
    private final int kind;
    private final Context context;
    private final Object ad;

    AdPaidEventListener(int kind, Context context, Object ad, Object callback) {
        this.kind = kind;
        this.context = context;
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        if (kind == 2) {
            FirebaseUtil.logPaidAdImpression(context, adValue, (String) ad, AdType.NATIVE);
        } else {
            FirebaseUtil.logPaidAdImpression(context, adValue, ((InterstitialAd) ad).getAdUnitId(), AdType.INTERSTITIAL);
        }
    }
}
