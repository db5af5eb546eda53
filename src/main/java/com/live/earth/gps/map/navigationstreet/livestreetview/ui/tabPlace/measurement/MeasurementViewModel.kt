/*
 * Holds the state of a map area measurement: the tapped corners, their markers, the current
 * polygon and its area, plus drawing and index fields for the screen. insertPointData updates the
 * points, polygon and area together.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.measurement

import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.live.earth.gps.map.navigationstreet.livestreetview.util.SphericalUtil

class MeasurementViewModel : ViewModel() {
    val points = ArrayList<LatLng>()

    val markers = ArrayList<Marker>()

    val polygons = ArrayList<Polygon>()

    var polygonOptions: PolygonOptions? = null

    var polygon: Polygon? = null

    var area: Double = 0.0

    var drawing: Boolean = false

    var selectedIndex: Int = 0
    var areaUnitIndex: Int = 0

    /**
     * Adds a corner: its marker, the polygon through all corners, and the enclosed area in m²
     * (0 for fewer than three corners).
     */
    fun insertPointData(map: GoogleMap?, latLng: LatLng) {
        points.add(latLng)
        map?.addMarker(MarkerOptions().position(latLng))?.let { markers.add(it) }
        // Keeps one polygon on the map; on the first call polygon is null and nothing is removed.
        polygon?.remove()
        polygonOptions = PolygonOptions().add(*points.toTypedArray())
        // With a null map, polygon becomes null while points and area still update.
        polygon = map?.addPolygon(polygonOptions!!)
        area = SphericalUtil().computeArea(points)
    }
}
