/*
 * A country record whose city list defaults to null when none is given.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.uiModels

data class Country(
    val idCountry: Int,
    val nameCountry: String,
    val listCity: ArrayList<City>? = null
)
