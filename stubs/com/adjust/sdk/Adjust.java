// Stand-in for the Adjust SDK, written for this project's callers.
package com.adjust.sdk;

import android.util.Log;

/** No Adjust backend: the SDK is started from its config and each report is written to the log. */
public class Adjust {
    private static AdjustConfig config;

    public static void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i("Adjust", "initSdk " + adjustConfig.appToken + " " + adjustConfig.environment);
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        Log.i("Adjust", "trackAdRevenue " + adRevenue.source + " " + adRevenue.revenue + " " + adRevenue.currency);
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i("Adjust", "trackEvent " + event.eventToken + " " + event.revenue + " " + event.currency);
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}
