/*
 * Insertion-ordered map capped at four entries: when a put makes the size five, the
 * earliest-inserted entry is dropped.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive.curentDrive

import com.live.earth.gps.map.navigationstreet.livestreetview.domain.location.LocationPoint

class LocationPointMap: LinkedHashMap<Long, LocationPoint>() {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Long, LocationPoint>?): Boolean {
        return size > 4
    }
}
