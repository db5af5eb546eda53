/*
 * Decides whether two location points count as the same place, and keeps a four-entry map of
 * recent points.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive.curentDrive

import com.google.android.gms.maps.model.LatLng
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.location.LocationPoint
import com.live.earth.gps.map.navigationstreet.livestreetview.util.SphericalUtil
import org.koin.core.context.GlobalContext

class EndForgotCalculator() {
    val locationPoints = LocationPointMap()
    val sphericalUtil by lazy { GlobalContext.get().get<SphericalUtil>() }
    fun isSamePlace(first: LocationPoint?, second: LocationPoint?): Boolean {
        // A missing point never matches, so null on either side gives false.
        if (first == null || second == null) return false
        // Example: points 1.5 apart by computeDistanceBetween match; points 2.5 apart do not.
        return sphericalUtil.computeDistanceBetween(
            LatLng(first.latitude, first.longitude),
            LatLng(second.latitude, second.longitude)
        ) <= 2.0
    }
}
