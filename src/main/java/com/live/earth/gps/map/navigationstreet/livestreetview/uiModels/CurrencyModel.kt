/*
 * Holds a currency's name and symbols, both nullable and empty by default.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.uiModels

data class CurrencyModel(
    val name: String? = "",
    val symbols:String? = ""
)
