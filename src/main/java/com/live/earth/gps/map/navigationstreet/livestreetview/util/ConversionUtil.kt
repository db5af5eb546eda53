/*
 * Converts GPS speed in m/s to a whole number in the user's chosen unit, which it reads from
 * UserPreferenceManager. It also builds short locale formats with one decimal or none.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.util

import android.icu.text.DecimalFormat
import android.icu.text.MeasureFormat
import com.live.earth.gps.map.navigationstreet.livestreetview.preference.UserPreferenceManager
import org.koin.core.context.GlobalContext
import java.util.Locale

class ConversionUtil() {
    /**
     * Resolved from Koin's global container on first use, so Koin must be started before the first
     * conversion.
     */
    private val userPreferenceManager: UserPreferenceManager by lazy {
        GlobalContext.get().get<UserPreferenceManager>()
    }

    // Converts m/s to mph or km/h; very small speeds count as standing still.
    fun convertSpeed(speed: Double): Double {
        var converted = 0.0
        if (isMilesUnit()) {
            // Speeds at or below the threshold stay 0.0, so 0.5 m/s gives 0 mph and 0.3 m/s gives
            // 0 km/h.
            if (speed > 0.5) {
                converted = speed * 2.23694
            }
        } else if (speed > 0.3) {
            converted = speed * 3.6
        }
        // Truncates, so 2.5 m/s gives 5.59 mph and returns 5.0.
        return converted.toInt().toDouble()
    }

    fun isMilesUnit(): Boolean {
        return userPreferenceManager.distanceUnit() == UserPreferenceManager.DistanceUnit.MILES
    }

    /**
     * The default locale is captured when the instance is built. A later locale change does not
     * affect these formats.
     */
    private val decimalMeasureFormat =
        MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT, DecimalFormat("#.#"))

    private val wholeMeasureFormat =
        MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT, DecimalFormat("#"))
}
