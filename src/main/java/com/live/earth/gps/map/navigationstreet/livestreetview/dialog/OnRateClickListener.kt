package com.live.earth.gps.map.navigationstreet.livestreetview.dialog

/**
 * Notified by DialogRatingApp when the user rates or chooses later.
 */
interface OnRateClickListener {
    fun onRateClicked(isDismiss: Boolean)
    fun onLaterClicked(isDismiss: Boolean)
}
