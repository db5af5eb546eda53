/*
 * Stores each interstitial that loadInterIntro's request delivers in AdsConfig.interstitialAd,
 * replacing any earlier one.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.util

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.nlbn.ads.callback.AdCallback

class AdsConfigInterIntroCallback: AdCallback() {
    override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
        AdsConfig.interstitialAd = interstitialAd
    }
}
