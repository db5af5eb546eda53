/*
 * Holds two nullable strings, googleMaps and openStreetMaps, both empty by default; toString
 * prints each one after its field name.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Maps(
    val googleMaps: String? = "",
    val openStreetMaps: String? = ""
){
    override fun toString(): String {
        return "Maps(" +
                "googleMaps=$googleMaps" +
                ", openStreetMaps=$openStreetMaps" +
                ")"
    }
}
