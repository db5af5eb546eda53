/*
 * Groups optional Eng and Fra values, both null when absent, printed by toString.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Demonyms(
    val eng: Eng? = null,
    val fra: Fra? = null
) {
    override fun toString(): String {
        return "Demonyms(eng=$eng, fra=$fra)"
    }
}
