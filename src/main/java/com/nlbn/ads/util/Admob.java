/*
 * Abstract facade over banner, native, interstitial and app-open ad operations. getInstance
 * creates the single AdmobImpl on first use and stores it in AdmobImpl.instance. Callers such as
 * NativeAdmobView and AdsApplication reach the implementation only through that method. Loading
 * and showing are separate calls, and results come back through the callback arguments.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.intro.IntroActivity;
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.splash.SplashActivity;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.nativeadvance.NativeAdmobPlugin;

public abstract class Admob {
    public abstract void initialize();

    public abstract void loadBanner(final Activity activity, final ViewGroup parentView, final ViewGroup shimmerViewContainer, BannerPlugin.Config config);

    /**
     * NativeAdmobView relies on the callback's onNativeAdLoaded to swap the ad into view; on
     * onAdFailedToLoad it does nothing.
     */
    public abstract void loadNativeAd(final NativeCallback callback, final Context context, String nativeAdsId);

    public abstract void loadNativeAdvance(Context context, NativeAdView nativeView, ViewGroup rootView, ViewGroup lastView, NativeAdmobPlugin.NativeConfig config);

    /**
     * NativeAdmobView calls this after adding adView to its container, passing the ad it just
     * received.
     */
    public abstract void populateNativeAd(final NativeAd nativeAd, NativeAdView adView);

    /**
     * These signatures take the app's intro and splash activities, so this facade is tied to
     * that app.
     */
    public abstract void loadInterstitial(final Context context, final String id, final AdCallback interIntroLoadCallback);

    public abstract void showIntroInterstitial(final IntroActivity activity, InterstitialAd mInterstitialAd, final AdCallback showInterCallback);

    public abstract void showAppOpenAd(Activity activity, AdCallback adCallback);

    public abstract boolean isInterstitialReady();

    public abstract void showSplashInterstitial(final SplashActivity activity, String id, final AdCallback adCallback);

    public abstract void showInterstitial(Activity activity, String id, AdCallback callback);


    /**
     * AdsApplication casts the result back to AdmobImpl to set its context and intervalSeconds
     * fields.
     */
    public static Admob getInstance() {
        if (AdmobImpl.instance == null) {
            AdmobImpl.instance = new AdmobImpl();
        }
        return AdmobImpl.instance;
    }

}
