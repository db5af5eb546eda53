/*
 * Checks SphericalUtil against known figures: the distance from the Eiffel Tower to the Louvre
 * through both the static and the instance call, a path there and back, and a one-degree cell at
 * the equator.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.util

import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test

class SphericalUtilTest {
    private val eiffel = LatLng(48.8584, 2.2945)
    private val louvre = LatLng(48.8606, 2.3376)

    @Test
    fun distanceLengthAndArea() {
        assertEquals(3162.0, SphericalUtil.computeDistanceBetween(eiffel, louvre), 5.0)
        assertEquals(3162.0, SphericalUtil().computeDistanceBetween(eiffel, louvre), 5.0)
        // Out and back is twice the one-way 3162 m.
        assertEquals(6324.0, SphericalUtil().computeLength(listOf(eiffel, louvre, eiffel)), 10.0)
        // 1 x 1 degree cell at the equator: R^2 * dLng * (sin 1 - sin 0) = 1.2364e10 m2.
        val square = listOf(LatLng(0.0, 0.0), LatLng(0.0, 1.0), LatLng(1.0, 1.0), LatLng(1.0, 0.0))
        assertEquals(1.2364e10, SphericalUtil().computeArea(square), 1e7)
    }
}
