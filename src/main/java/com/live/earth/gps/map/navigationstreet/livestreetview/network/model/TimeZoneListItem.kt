/*
 * Groups a message, a status and a mutable list of ZoneItem entries, none nullable.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

import java.util.ArrayList

data class TimeZoneListItem(
    val message: String,
    val status: String,
    val zones: ArrayList<ZoneItem>
)
