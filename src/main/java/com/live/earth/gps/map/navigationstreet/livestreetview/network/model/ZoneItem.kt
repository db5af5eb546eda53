/*
 * Holds one time zone record: country, zone name, GMT offset and timestamp.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class ZoneItem(
    val countryCode: String,
    val countryName: String,
    val gmtOffset: Int,
    val timestamp: Int,
    val zoneName: String
)
