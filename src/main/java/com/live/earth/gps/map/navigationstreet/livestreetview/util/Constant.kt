package com.live.earth.gps.map.navigationstreet.livestreetview.util

import android.content.Context
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.isNetworkAvailable

/**
 * App-wide keys, shared lists and the network checks the screens call.
 */
object Constant {
    fun isNetworkAvailable(context: Context): Boolean = context.isNetworkAvailable()

    fun isInternetAvailable(context: Context): Boolean = context.isNetworkAvailable()
}
