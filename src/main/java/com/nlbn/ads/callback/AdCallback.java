package com.nlbn.ads.callback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Outcomes of an interstitial or app-open flow; every method does nothing unless overridden.
 * After a shown ad (or when none is shown) onNextAction and onAdClosed are called together; a
 * failed load calls onAdFailedToLoad alone.
 */
public abstract class AdCallback {
    public void onNextAction() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad() {
    }

    public void onAdLoaded() {
    }

    public void onInterstitialLoad(InterstitialAd interstitialAd) {
    }
}
