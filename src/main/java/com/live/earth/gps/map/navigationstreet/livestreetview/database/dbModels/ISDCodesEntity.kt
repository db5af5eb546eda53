package com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels

import java.io.Serializable

/**
 * Unlike CountryInfoEntity, every field here is non-null and must be supplied.
 */
data class ISDCodesEntity(
    val id : Int,
    val countryName : String,
    val imgFlag:String,
    val codeIsd :String
):Serializable
