package com.live.earth.gps.map.navigationstreet.livestreetview.preference

import android.content.Context

/**
 * The user's unit choice, kept in SharedPreferences. Kilometres (km/h) until the user picks miles.
 */
class UserPreferenceManager(context: Context) {
    enum class DistanceUnit { KM, MILES }

    private val preferences = context.getSharedPreferences("user_preferences", Context.MODE_PRIVATE)

    fun distanceUnit(): DistanceUnit =
        DistanceUnit.values()[preferences.getInt("distance_unit", DistanceUnit.KM.ordinal)]
}
