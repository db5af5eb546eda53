/*
 * Pairs nullable Rus and Uzb values, both null by default; toString embeds each one's own toString
 * output, or "null".
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class NativeName(
    val rus: Rus? = null,
    val uzb: Uzb? = null
){
    override fun toString(): String {
        return "NativeName(" +
                "rus=$rus" +
                ", uzb=$uzb" +
                ")"
    }
}
