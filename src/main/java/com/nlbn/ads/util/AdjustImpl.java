/*
 * Bridges ad revenue and the activity lifecycle to the Adjust SDK. Resume and pause reach Adjust
 * only while this object is registered as lifecycle callbacks.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.AdjustEvent;

class AdjustImpl extends Adjust implements Application.ActivityLifecycleCallbacks {
    /** Adjust event that carries revenue; set to the app's own event token. */
    static final String REVENUE_EVENT_TOKEN = "YOUR_ADJUST_REVENUE_EVENT_TOKEN";
    public static AdjustImpl instance;
    public AdsApplication application;

    @Override
    public void reportRevenue(double value, String currencyCode) {
        // Each report builds a new event that carries the amount and its currency, such as 0.02
        // and "USD".
        AdjustEvent event = new AdjustEvent(REVENUE_EVENT_TOKEN);
        event.setRevenue(value, currencyCode);
        com.adjust.sdk.Adjust.trackEvent(event);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume and pause are forwarded so Adjust can track sessions; the other callbacks do
        // nothing.
        com.adjust.sdk.Adjust.onResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        com.adjust.sdk.Adjust.onPause();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
