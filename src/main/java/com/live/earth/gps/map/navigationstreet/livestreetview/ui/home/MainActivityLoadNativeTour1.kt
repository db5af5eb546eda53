package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig

/**
 * A suspending extension that passes this MainActivity to AdsConfig.loadNativeTour1.
 */
suspend fun MainActivity.loadNativeTour1() {
    AdsConfig.loadNativeTour1(this)
}
