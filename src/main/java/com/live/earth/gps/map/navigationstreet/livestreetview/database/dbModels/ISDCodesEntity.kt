/*
 * Links a country name and flag to its calling code; codeId defaults to zero.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels

import java.io.Serializable

data class ISDCodesEntity(
    @JvmField val codeId : Int = 0,
    @JvmField val countryName : String,
    @JvmField val imgFlag:String,
    @JvmField val codeIsd :String
):Serializable
