/*
 * Records paid ad impressions and ad clicks across analytics services. logPaidAdImpression sends
 * revenue to Adjust and to the application's trackRevenue hook when AdjustImpl holds the app's
 * Application. It then logs two Firebase and two Facebook events and adds the revenue to a stored
 * running total. It also adds the micros to AppUtil.dailyRevenue until they reach 0.01 currency
 * units, then sends a daily revenue event and resets the sum. logUserClickAd sends one click event
 * each to Firebase and Facebook.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.AdjustAdRevenue;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.live.earth.gps.map.navigationstreet.livestreetview.Application;

public abstract class FirebaseUtil {

    public static void logPaidAdImpression(Context context, AdValue adValue, String adUnitId, AdType adType) {
        Log.e("logPaidAdImpression", adValue.getCurrencyCode() + "");

        // Only makes sure an AppFlyerImpl exists; the log line that follows does not send anything
        // to it.
        if (AppFlyerImpl.instance == null) {
            AppFlyerImpl.instance = new AppFlyerImpl();
        }
        Log.e("AppFlyer",
                "Log tracking event AppFlyer: enableAppFlyer:false --- AdType: " + adType.toString() + " --- value: "
                        + adValue.getValueMicros() / 1000000L);
        // AdjustImpl.application is set only in AdsApplication.onCreate, so revenue reaches Adjust
        // only after that method has run for the app's Application class.
        if (AdjustImpl.instance == null) {
            AdjustImpl.instance = new AdjustImpl();
        }
        AdjustImpl adjust = AdjustImpl.instance;
        AdsApplication application = adjust.application;
        if (application != null && application instanceof Application) {
            AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
            // Micros are divided by one million, so 1500 micros becomes 0.0015 in the reported
            // currency.
            adRevenue.setRevenue(adValue.getValueMicros() / 1E06, adValue.getCurrencyCode());
            com.adjust.sdk.Adjust.trackAdRevenue(adRevenue);
            adjust.application.trackRevenue(adValue.getValueMicros() / 1E06, adValue.getCurrencyCode());
        }

        // The value is held as a float, so very large micro values lose precision before they are
        // converted.
        float valueMicros = adValue.getValueMicros();
        final double revenue = valueMicros / 1E06;
        int precision = adValue.getPrecisionType();
        // Events are labelled with the currency adValue reports.
        String currencyCode = adValue.getCurrencyCode();

        Log.d("FirebaseAnalyticsUtil",
                String.format(
                        "Paid event of value %.0f microcents in currency USD of precision %s%n"
                                + " occurred for ad unit %s from ad network %s."
                                + "mediation provider: %s%n",
                        valueMicros, precision, adUnitId,
                        adType.toString(), adValue.getCurrencyCode()));

        // Both bundles carry currency, precision, ad unit and network; this one holds the raw
        // micros under valuemicros, and the second holds the converted revenue under value.
        Bundle paidAdImpressionBundle = new Bundle();
        paidAdImpressionBundle.putDouble("valuemicros", valueMicros);
        paidAdImpressionBundle.putString("currency", currencyCode);
        paidAdImpressionBundle.putInt("precision", precision);
        paidAdImpressionBundle.putString("adunitid", adUnitId);
        paidAdImpressionBundle.putString("network", adType.toString());

        Bundle dataAdImpression = new Bundle();
        dataAdImpression.putDouble("value", revenue);
        dataAdImpression.putString("currency", currencyCode);
        dataAdImpression.putInt("precision", precision);
        dataAdImpression.putString("adunitid", adUnitId);
        dataAdImpression.putString("network", adType.toString());
        FirebaseAnalytics.getInstance(context).logEvent("nlbn_admob_paid_ad_impression_value", dataAdImpression);
        AppEventsLogger.newLogger(context).logEvent("paid_ad_impression_value", dataAdImpression);
        FirebaseAnalytics.getInstance(context).logEvent("nlbn_admob_paid_ad_impression", paidAdImpressionBundle);
        AppEventsLogger.newLogger(context).logEvent("paid_ad_impression", paidAdImpressionBundle);
        // Lifetime revenue in currency units builds up in ad_pref as a float, starting from 0 when
        // nothing is stored yet.
        SharedPreferences adPref = context.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        float currentTotalRevenue = (float) (revenue + adPref.getFloat("KEY_CURRENT_TOTAL_REVENUE_AD", 0));
        adPref.edit().putFloat("KEY_CURRENT_TOTAL_REVENUE_AD", currentTotalRevenue).apply();
        // dailyRevenue adds up raw micros and is saved after each impression, so the sum is kept
        // in storage between impressions.
        AppUtil.dailyRevenue += adValue.getValueMicros();
        context.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit().putFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", AppUtil.dailyRevenue).apply();
        // Example: impressions of 4000 and 7000 micros add up to 11000, which is 0.011 units and
        // passes the threshold; the event reports 0.011, and both the field and the stored value
        // go back to 0. A single 4000-micro impression gives 0.004, stays below the threshold and
        // keeps adding up.
        float dailyRevenue = AppUtil.dailyRevenue / 1000000f;
        if (dailyRevenue >= 0.01) {

            AppUtil.dailyRevenue = 0;
            context.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit().putFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", 0).apply();
            Bundle dailyAdRevenue = new Bundle();
            dailyAdRevenue.putFloat("value", dailyRevenue);
            dailyAdRevenue.putString("currency", currencyCode);
            FirebaseAnalytics.getInstance(context).logEvent("nlbn_admob_Daily_Ads_Revenue", dailyAdRevenue);
            AppEventsLogger.newLogger(context).logEvent("Daily_Ads_Revenue", dailyAdRevenue);
        }

    }

    /**
     * A click event carries only the ad unit id and is sent to Firebase and Facebook under
     * different event names.
     */
    public static void logUserClickAd(Context context,String adUnitId) {
        Log.d("FirebaseAnalyticsUtil", "User click ad for ad unit " + adUnitId + ".");
        Bundle data = new Bundle();
        data.putString("ad_unit_id", adUnitId);
        FirebaseAnalytics.getInstance(context).logEvent("nlbn_admob_event_user_click_ads", data);
        AppEventsLogger.newLogger(context).logEvent("event_user_click_ads", data);
    }
}
