/*
 * Carries nullable common and official strings with empty defaults; toString prints both fields,
 * writing "null" for a null value.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Per(
    val common: String? = "",
    val official: String? = ""
){
    override fun toString(): String {
        return "Per(" +
                "common=$common" +
                ", official=$official" +
                ")"
    }
}
