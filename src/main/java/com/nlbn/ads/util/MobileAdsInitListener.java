/*
 * Completion callback for MobileAds initialization. It only logs an info line under tag
 * "Application" and ignores the statuses it receives.
 */
package com.nlbn.ads.util;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class MobileAdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.i("Application", "MobileAds initialized");
    }
}
