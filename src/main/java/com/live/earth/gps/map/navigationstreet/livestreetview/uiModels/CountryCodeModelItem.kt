/*
 * One entry holding a country's code, dial_code and name, all non-null strings.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.uiModels

data class CountryCodeModelItem(
    val code: String,
    val dial_code: String,
    val name: String
)
