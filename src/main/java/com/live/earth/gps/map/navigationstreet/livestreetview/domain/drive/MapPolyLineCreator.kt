/*
 * Holds a Context resolved lazily from Koin on first use.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive

import android.content.Context
import org.koin.core.context.GlobalContext

class MapPolyLineCreator {
    private val context: Context by lazy { GlobalContext.get().get() }
}
