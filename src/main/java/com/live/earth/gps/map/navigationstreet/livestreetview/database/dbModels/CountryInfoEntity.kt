/*
 * Holds one country's descriptive details. Every text field is nullable and defaults to an empty
 * string, and border countries are kept both as models and as plain names.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels

import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.BorderCountryModel
import java.io.Serializable

/**
 * listBorder has no default and must always be passed, while borders starts as null.
 */
data class CountryInfoEntity(

    val id : Int,
    val countryName: String? = "",
    val imgFlag: String? = "",
    val abbreviation: String? = "",
    val callingCode: String? = "",
    val population: String? = "",
    val capital: String? = "",
    val demonym: String? = "",
    val currencyName: String? = "",
    val currencySymbol: String? = "",
    val region: String? = "",
    val timezone: String? = "",
    var listBorder: ArrayList<BorderCountryModel>,
    var borders: List<String>? = null,
) :Serializable
