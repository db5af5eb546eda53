/*
 * Holds nullable f and m strings, each empty by default.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Eng(
    val f: String? = "",
    val m: String? = ""
) {
    override fun toString(): String {
        return "Eng(f=$f, m=$m)"
    }
}
