/*
 * Keeps nullable f and m strings, both defaulting to empty.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Fra(
    val f: String? = "",
    val m: String? = ""
) {
    override fun toString(): String {
        return "Fra(f=$f, m=$m)"
    }
}
