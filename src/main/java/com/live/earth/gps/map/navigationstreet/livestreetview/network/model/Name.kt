/*
 * Groups common and official strings with a nullable NativeName; dialCode is the only var here, so
 * it can be set after construction, and toString includes it.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Name(
    val common: String? = "",
    val nativeName: NativeName? = null,
    val official: String? = "",
    var dialCode : String? = ""
){
    override fun toString(): String {
        return "Name(" +
                "common=$common" +
                ", nativeName=$nativeName" +
                ", official=$official" +
                ", dialCode=$dialCode" +
                ")"
    }
}
