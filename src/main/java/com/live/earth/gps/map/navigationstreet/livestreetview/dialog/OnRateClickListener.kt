package com.live.earth.gps.map.navigationstreet.livestreetview.dialog

/**
 * Notified by DialogRatingApp when the user rates or chooses later, and when the dialog closes
 * (with the dialog's isExitFlow). Hosts override only what they use.
 */
interface OnRateClickListener {
    fun onRated(rated: Boolean) {}
    fun onRateLater(later: Boolean) {}
    fun onRateDismissed(isExitFlow: Boolean) {}
}
