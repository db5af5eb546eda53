package com.nlbn.ads.util;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.nlbn.ads.callback.AdCallback;

/**
 * Reports a paid impression of the splash interstitial held by impl when this is created.
 */
class SplashPaidEventListener implements OnPaidEventListener {
    private final AdmobImpl impl;
    private final String adUnitId;

    SplashPaidEventListener(int kind, AdmobImpl impl, AdCallback callback) {
        this.impl = impl;
        adUnitId = impl.interstitialAd.getAdUnitId();
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        FirebaseUtil.logPaidAdImpression(impl.context, adValue, adUnitId, AdType.INTERSTITIAL);
    }
}
