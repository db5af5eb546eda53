package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

/**
 * A suspending wrapper that only calls MainActivity's loadNativeHome2Ad.
 */
suspend fun MainActivity.initAdsNativeHome2() {
    loadNativeHome2Ad()
}
