/*
 * Pairs nullable common and official strings, both empty by default; toString shows each value
 * after its field name and writes "null" for a null one.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Ita(
    val common: String? = "",
    val official: String? = ""
){
    override fun toString(): String {
        return "Ita(" +
                "common=$common" +
                ", official=$official" +
                ")"
    }
}
