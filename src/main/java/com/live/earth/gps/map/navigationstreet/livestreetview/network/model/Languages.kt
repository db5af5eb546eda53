/*
 * Holds nullable rus and uzb strings, empty by default; toString lists rus first, then uzb.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Languages(
    val rus: String? = "",
    val uzb: String? = ""
){
    override fun toString(): String {
        return "Languages(" +
                "rus=$rus" +
                ", uzb=$uzb" +
                ")"
    }
}
