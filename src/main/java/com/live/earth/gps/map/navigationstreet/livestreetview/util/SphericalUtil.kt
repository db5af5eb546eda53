package com.live.earth.gps.map.navigationstreet.livestreetview.util

import com.google.android.gms.maps.model.LatLng
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Geometry on a sphere of the earth's mean radius: distances in metres, areas in square metres.
 */
class SphericalUtil {
    fun computeDistanceBetween(from: LatLng, to: LatLng): Double = Companion.computeDistanceBetween(from, to)

    /** Length of the path through the points, in metres. */
    fun computeLength(path: List<LatLng>): Double = path.zipWithNext { a, b -> Companion.computeDistanceBetween(a, b) }.sum()

    /** Area of the closed polygon, in square metres. Each edge adds the signed area of its triangle with the pole. */
    fun computeArea(path: List<LatLng>): Double {
        if (path.size < 3) return 0.0
        var total = 0.0
        var prev = path.last()
        for (point in path) {
            val prevTan = tan((Math.PI / 2 - Math.toRadians(prev.latitude)) / 2)
            val tanLat = tan((Math.PI / 2 - Math.toRadians(point.latitude)) / 2)
            val deltaLng = Math.toRadians(point.longitude - prev.longitude)
            val t = prevTan * tanLat
            total += 2 * atan2(t * sin(deltaLng), 1 + t * cos(deltaLng))
            prev = point
        }
        return abs(total * EARTH_RADIUS * EARTH_RADIUS)
    }

    companion object {
        const val EARTH_RADIUS = 6371009.0

        /** Great-circle distance (haversine), in metres. */
        fun computeDistanceBetween(from: LatLng, to: LatLng): Double {
            val lat1 = Math.toRadians(from.latitude)
            val lat2 = Math.toRadians(to.latitude)
            val halfLat = sin((lat2 - lat1) / 2)
            val halfLng = sin(Math.toRadians(to.longitude - from.longitude) / 2)
            val h = halfLat * halfLat + cos(lat1) * cos(lat2) * halfLng * halfLng
            return 2 * EARTH_RADIUS * asin(sqrt(h.coerceAtMost(1.0)))
        }
    }
}
