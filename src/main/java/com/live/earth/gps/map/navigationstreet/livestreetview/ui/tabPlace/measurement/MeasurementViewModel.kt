package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.measurement

import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions

/**
 * Keeps the measurement state in a ViewModel so it outlives the screen's configuration changes.
 * The lists are mutable and edited directly by callers.
 */
class MeasurementViewModel : ViewModel() {
    val points = ArrayList<LatLng>()

    val markers = ArrayList<Marker>()

    val polygons = ArrayList<Polygon>()

    var polygonOptions: PolygonOptions? = null

    var polygon: Polygon? = null

    var area: Double = 0.0

    var drawing: Boolean = false

    var selectedIndex: Int = 0
    var pointCount: Int = 0
}
