package com.live.earth.gps.map.navigationstreet.livestreetview.util

import android.content.Context
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.isNetworkAvailable
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.Country
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.WorldTour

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

    // Country info, world tour and tools screens (D): the native-refresh Remote Config key under
    // the names these screens read it by, the world-tour list under the name ListWorldTourActivity
    // reads (the one list Home fills), the map types it sends to ViewWorldTourActivity, the
    // STD-code countries (populateCountries fills listCountry, STDCodeActivity reads the same list)
    // and the plain network check.
    const val NATIVE_AD_CONFIG_KEY = NATIVE_CONFIG_KEY
    const val REMOTE_KEY_NATIVE_CONFIG = NATIVE_AD_CONFIG_KEY
    const val NATIVE_RELOAD_INTERVAL_KEY = NATIVE_AD_CONFIG_KEY
    const val KEY_REFRESH_NATIVE = NATIVE_AD_CONFIG_KEY
    val worldTours = ArrayList<WorldTour>()
    val worldTourList: ArrayList<WorldTour> get() = worldTours
    const val TYPE_TRAFFIC = firstMapType
    const val TYPE_SATELLITE = otherMapType
    val listCountry: ArrayList<Country> = ArrayList()
    val listStdCodeCountry: ArrayList<Country> get() = listCountry

    fun isConnected(context: Context): Boolean = context.isNetworkAvailable()
}
