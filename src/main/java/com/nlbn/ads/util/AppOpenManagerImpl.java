/*
 * A singleton that keeps at most one app-open ad and shows it when the process returns to the
 * foreground. Activity callbacks track the current activity, and process ON_START triggers a show,
 * so both registrations are needed. A dismissed or failed show clears the cached ad and starts the
 * next load; a failed load only logs.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.nlbn.ads.callback.AdCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an app-open ad each time the app comes back to the foreground, except over excluded or
 * disabled activities, while resume ads are off, or while another ad is showing.
 */
class AppOpenManagerImpl extends AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    private static AppOpenManagerImpl instance;
    /**
     * False blocks every show from onStateChanged; a direct call to showAd ignores this flag.
     */
    public boolean appResumeEnabled = true;
    /**
     * Set only in onAdShowedFullScreenContent, so it is still false between show() and that
     * callback.
     */
    public boolean isShowingAd;
    public boolean isInitialized;
    public AdsApplication application;
    public String appOpenAdId;
    private AppOpenAd appOpenAd;
    /**
     * Stops a second load from starting while one runs; both load outcomes reset it.
     */
    private boolean isLoading;
    private Activity currentActivity;
    private AdCallback lifecycleCallback;
    /**
     * Both lists are matched the same way. add keeps duplicates and remove drops one copy, so a
     * class added twice needs two removes.
     */
    private final List<Class> excludedActivities = new ArrayList<>();
    private final List<Class> disabledActivities = new ArrayList<>();

    public static synchronized AppOpenManagerImpl getInstance() {
        if (instance == null) {
            instance = new AppOpenManagerImpl();
        }
        return instance;
    }

    @Override
    public void setLifecycleCallback(AdCallback callback) {
        lifecycleCallback = callback;
    }

    @Override
    public void addExcludedActivity(Class activityClass) {
        excludedActivities.add(activityClass);
    }

    @Override
    public void removeExcludedActivity(Class activityClass) {
        excludedActivities.remove(activityClass);
    }

    @Override
    public void disableAppResumeWithActivity(Class activityClass) {
        disabledActivities.add(activityClass);
    }

    @Override
    public void enableAppResumeWithActivity(Class activityClass) {
        disabledActivities.remove(activityClass);
    }

    @Override
    public void loadAd() {
        // Does nothing while an ad is cached or loading, or before appOpenAdId and application are
        // set.
        if (appOpenAd != null || isLoading || appOpenAdId == null || application == null) return;
        isLoading = true;
        AppOpenAd.load(application, appOpenAdId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                isLoading = false;
                appOpenAd = ad;
                // Only a successful load notifies lifecycleCallback. A failure is logged and is
                // not retried until the next loadAd or showAd.
                if (lifecycleCallback != null) lifecycleCallback.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isLoading = false;
                Log.e("AppOpenManager", "onAdFailedToLoad: " + loadAdError.getMessage());
            }
        });
    }

    @Override
    public void showAd() {
        // With no ad ready, this foreground shows nothing, and a load starts for a later one.
        if (appOpenAd == null || isShowingAd || currentActivity == null) {
            loadAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Clearing the ad lets the next loadAd pass its guard.
                appOpenAd = null;
                isShowingAd = false;
                if (lifecycleCallback != null) lifecycleCallback.onAdClosed();
                loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                appOpenAd = null;
                isShowingAd = false;
                loadAd();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                isShowingAd = true;
            }
        });
        appOpenAd.show(currentActivity);
    }

    /** On each return to the foreground (process ON_START). */
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // currentActivity is the last activity started or resumed, so the checks below apply to
        // the screen coming back.
        if (event != Lifecycle.Event.ON_START || !appResumeEnabled || currentActivity == null) return;
        Class activityClass = currentActivity.getClass();
        // Matching is by exact class, so a subclass of a listed activity is not skipped.
        if (excludedActivities.contains(activityClass) || disabledActivities.contains(activityClass)) return;
        showAd();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Another activity may already have started, so the field is cleared only when the
        // destroyed activity is the current one.
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
