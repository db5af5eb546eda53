/*
 * Wraps a Context and passes every call to the base, adding no behaviour.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.util

import android.content.Context
import android.content.ContextWrapper

class MyContextWrapper(base: Context?) : ContextWrapper(base) {

    companion object
}
