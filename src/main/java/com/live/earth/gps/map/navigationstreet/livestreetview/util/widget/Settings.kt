/*
 * Opens one preferences file lazily and wraps reads of it, plus a "rate" value that defaults to 0.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.util.widget

import android.content.Context
import android.content.SharedPreferences
import com.live.earth.gps.map.navigationstreet.livestreetview.Application

/**
 * The app's settings file ("settings"), opened from Application.context on first use.
 */
object Settings {
    val preferences: SharedPreferences by lazy {
        Application.context.getSharedPreferences("settings", Context.MODE_PRIVATE)
    }

    fun getInt(key: String, def: Int): Int = preferences.getInt(key, def)

    /**
     * The setter uses apply, so the write reaches disk later, but the getter already sees the new
     * value.
     */
    var rate: Int
        get() = preferences.getInt("rate", 0)
        set(value) = preferences.edit().putInt("rate", value).apply()
}
