/*
 * A parcelable latitude and longitude pair whose JSON keys are fixed by SerializedName, so
 * renaming the Kotlin properties leaves the Gson field names unchanged.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.domain.location

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationPoint(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
): Parcelable
