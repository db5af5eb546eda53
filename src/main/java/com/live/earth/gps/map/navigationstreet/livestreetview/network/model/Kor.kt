/*
 * Stores nullable common and official strings with empty defaults; toString prints both fields in
 * declaration order.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Kor(
    val common: String? = "",
    val official: String? = ""
){
    override fun toString(): String {
        return "Kor(" +
                "common=$common" +
                ", official=$official" +
                ")"
    }
}
