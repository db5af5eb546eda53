/*
 * Static holder for the ads SharedPreferences and a shared instance, both assigned in
 * AdsApplication.onCreate.
 */
package com.nlbn.ads.util;

import android.content.SharedPreferences;

public class PreferenceManager {

    public static SharedPreferences adsPreferences;
    public static PreferenceManager instance;

}
