/*
 * Runnable that shows an already loaded interstitial on the intro screen. It first turns
 * app-resume ads off, then bumps a per-ad-unit show counter, then shows the ad.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.intro.IntroActivity;
import com.nlbn.ads.callback.AdCallback;

/**
 * Shows the preloaded intro ad and counts the show against its ad unit in "setting_admod.pref";
 * app-resume ads stay off until the ad is dismissed.
 */
class ShowIntroAdTask implements Runnable {
    private final AdmobImpl impl;
    private final AdCallback callback;
    private final IntroActivity activity;
    private final InterstitialAd interstitialAd;

    ShowIntroAdTask(AdmobImpl impl, AdCallback callback, IntroActivity activity, InterstitialAd interstitialAd) {
        this.impl = impl;
        this.callback = callback;
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void run() {
        // The flag is only written once the app-open manager is initialized.
        if (AppOpenManagerImpl.getInstance().isInitialized) {
            AppOpenManagerImpl.getInstance().appResumeEnabled = false;
        }
        SharedPreferences prefs = activity.getSharedPreferences("setting_admod.pref", Activity.MODE_PRIVATE);
        String id = interstitialAd.getAdUnitId();
        // The counter is keyed by the ad unit id and starts at 0 for an unseen id, so a first show
        // stores 1 and a second stores 2.
        prefs.edit().putInt(id, prefs.getInt(id, 0) + 1).apply();
        interstitialAd.show(activity);
    }
}
