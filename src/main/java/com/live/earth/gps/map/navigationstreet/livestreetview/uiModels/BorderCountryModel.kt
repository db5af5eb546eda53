/*
 * Holds one bordering country, which Gson fills from the JSON keys named in each SerializedName.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.uiModels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can be put in a Bundle.
 */
@Parcelize
data class BorderCountryModel(
        @SerializedName("id")
    val id: Int,
        @SerializedName("nameBorder")
    val nameBorder: String,
        @SerializedName("imgFlag")
    val imgFlag: String,
        @SerializedName("commonName")
    val commonName: String
): Parcelable
