package com.live.earth.gps.map.navigationstreet.livestreetview.util

import android.content.Context
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.isNetworkAvailable

/**
 * App-wide keys, shared lists and the network checks the screens call.
 */
object Constant {
    fun isNetworkAvailable(context: Context): Boolean = context.isNetworkAvailable()

    fun isInternetAvailable(context: Context): Boolean = context.isNetworkAvailable()

    // Navigation, parking and measurement screens: intent extras / prefs keys (each name is both
    // the extra's name and its value), the Remote Config key for native refresh seconds, and the
    // "ads may be shown" gate.
    const val homeKey = "homeKey"
    const val workKey = "workKey"
    const val firstMapType = "firstMapType"
    const val otherMapType = "otherMapType"
    const val extraKey = "extraKey"
    const val NATIVE_CONFIG_KEY = "native_reload_time"

    fun canShowAds(context: Context): Boolean = context.isNetworkAvailable()
}
