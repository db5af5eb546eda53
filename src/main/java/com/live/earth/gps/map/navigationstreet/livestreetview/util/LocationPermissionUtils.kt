/*
 * Shares one process-wide LiveData for permission changes, with 0 named as the default state.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.util

import androidx.lifecycle.MutableLiveData

abstract class LocationPermissionUtils {
    companion object {
        const val defaultPermissionState = 0
        val permissionChangeLiveData = MutableLiveData<Int>()
    }
}
