/*
 * Wraps an optional nested string map, null by default, with a matching toString.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Currencies(
    val map: Map<String, Map<String, String>>? = null
) {
    override fun toString(): String {
        return "Currencies(map=$map)"
    }
}
