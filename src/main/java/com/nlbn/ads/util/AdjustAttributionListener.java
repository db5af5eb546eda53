/*
 * Copies each attribution change into the ads preferences, overwriting the stored network.
 */
package com.nlbn.ads.util;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

/**
 * Stores the attributed network under "admob_network", which isInterstitialReady reads.
 */
class AdjustAttributionListener implements OnAttributionChangedListener {
    private final AdjustImpl adjust;

    AdjustAttributionListener(AdjustImpl adjust) {
        this.adjust = adjust;
    }

    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        // A null network removes the key, which is what putString with null does.
        PreferenceManager.adsPreferences.edit().putString("admob_network", attribution.network).apply();
    }
}
