/*
 * Holds a root string, empty by default, and a suffixes list that stays null unless given, so
 * toString prints "suffixes=null".
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

data class Idd(
    val root: String? = "",
    val suffixes: List<String>? = null
){
    override fun toString(): String {
        return "Idd(" +
                "root=$root" +
                ", suffixes=$suffixes" +
                ")"
    }
}
