/*
 * Keeps nullable common and official strings defaulting to empty; toString prints the same layout
 * the data class would generate on its own.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Jpn(
    val common: String? = "",
    val official: String? = ""
){
    override fun toString(): String {
        return "Jpn(" +
                "common=$common" +
                ", official=$official" +
                ")"
    }
}
