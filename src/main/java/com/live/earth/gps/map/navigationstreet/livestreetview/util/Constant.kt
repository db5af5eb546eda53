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

    // Intent extras / prefs keys (each value is both the extra's name and its value), the Remote
    // Config key for native refresh seconds, and the "ads may be shown" gate.
    const val homeKey = "homeKey"
    const val workKey = "workKey"
    const val TYPE_TRAFFIC = "firstMapType"
    const val TYPE_SATELLITE = "otherMapType"
    const val VOICE_ROUTE = "extraKey"
    const val NATIVE_CONFIG_KEY = "native_reload_time"

    fun canShowAds(context: Context): Boolean = context.isNetworkAvailable()

    // The world-tour list Home fills and the world tour screens read, and the STD-code countries
    // (populateCountries fills listCountry, STDCodeActivity reads it).
    val worldTours = ArrayList<WorldTour>()
    val listCountry: ArrayList<Country> = ArrayList()
}
