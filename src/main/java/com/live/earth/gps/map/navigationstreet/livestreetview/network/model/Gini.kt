/*
 * Holds one nullable Double, default 0.0, whose getter Java sees as get2003, printed as 2003.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Gini(
    @get:JvmName("get2003")
    val _2003: Double? = 0.0
) {
    override fun toString(): String {
        return "Gini(2003=$_2003)"
    }
}
