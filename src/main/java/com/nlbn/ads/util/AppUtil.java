package com.nlbn.ads.util;

public class AppUtil {
    public static boolean isDebug;
    /**
     * Paid-impression micros not yet reported as a daily-revenue event; kept in "ad_pref" under
     * KEY_CURRENT_TOTAL_REVENUE_001_AD.
     */
    public static float dailyRevenue;
}
