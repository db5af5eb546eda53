package com.live.earth.gps.map.navigationstreet.livestreetview.util

object Helper {
    /**
     * The flag emoji of an ISO 3166 two-letter country code ("FR" gives the French flag); any
     * other text is returned as it is.
     */
    fun toFlagEmoji(countryCode: String): String {
        val code = countryCode.uppercase()
        if (code.length != 2 || !code.all { it in 'A'..'Z' }) return countryCode
        return code.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
    }
}
