package com.nlbn.ads.util;

/**
 * AppsFlyer reporting is disabled; only the shared instance exists.
 */
public class AppFlyerImpl {
    public static AppFlyerImpl instance;
}
