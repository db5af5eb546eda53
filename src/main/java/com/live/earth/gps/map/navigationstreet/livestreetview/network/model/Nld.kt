/*
 * Holds nullable common and official strings, empty by default; Nld(official = "B") prints
 * "Nld(common=, official=B)".
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Nld(
    val common: String? = "",
    val official: String? = ""
){
    override fun toString(): String {
        return "Nld(" +
                "common=$common" +
                ", official=$official" +
                ")"
    }
}
