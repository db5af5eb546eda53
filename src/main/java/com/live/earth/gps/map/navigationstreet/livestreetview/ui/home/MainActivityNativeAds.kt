package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Loads the home, tour, shared and permission native ads in parallel and waits for all of them.
suspend fun MainActivity.loadNativeAds() {
    // coroutineScope waits for all five loads; if any load throws, the others are cancelled and
    // that failure is rethrown here.
    coroutineScope {
        awaitAll(
            async { initAdsNativeHome1() },
            async { initAdsNativeHome2() },
            async { loadNativeTour1() },
            async { preloadNativeAll() },
            async { preloadNativePermission() }
        )
    }
}
