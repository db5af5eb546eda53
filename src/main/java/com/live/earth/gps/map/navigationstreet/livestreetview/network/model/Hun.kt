/*
 * Holds nullable common and official strings, both empty by default; Hun(common = "A") prints
 * "Hun(common=A, official=)".
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Hun(
    val common: String? = "",
    val official: String? = ""
){
    override fun toString(): String {
        return "Hun(" +
                "common=$common" +
                ", official=$official" +
                ")"
    }
}
