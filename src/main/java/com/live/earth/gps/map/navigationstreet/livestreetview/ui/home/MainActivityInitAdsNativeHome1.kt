package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

/**
 * A suspending wrapper that only calls MainActivity's loadNativeHome1Ad.
 */
suspend fun MainActivity.initAdsNativeHome1() {
    loadNativeHome1Ad()
}
