package com.live.earth.gps.map.navigationstreet.livestreetview.util

import com.live.earth.gps.map.navigationstreet.livestreetview.R

/**
 * The app's languages: ISO code, position, name and flag.
 * current is the one picked by the index stored under "APP_LANGUAGE".
 */
enum class Language(val code: String, val position: Int, val nameRes: Int, val flagRes: Int) {
    ENGLISH("en", 0, R.string.language_english, R.drawable.ic_english_flag),
    HINDI("hi", 1, R.string.language_hindi, R.drawable.ic_hindi_flag),
    FRENCH("fr", 2, R.string.language_french, R.drawable.ic_lg_french),
    SPANISH("es", 3, R.string.language_spanish, R.drawable.ic_lg_spanish),
    PORTUGUESE("pt", 4, R.string.language_portuguese, R.drawable.ic_lg_portuguese),
    GERMAN("de", 5, R.string.language_german, R.drawable.ic_lg_german);

    companion object {
        var current: Language = ENGLISH

        fun init(index: Int) {
            current = values().getOrElse(index) { ENGLISH }
        }
    }
}
