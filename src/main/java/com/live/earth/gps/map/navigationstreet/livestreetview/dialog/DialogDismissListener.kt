package com.live.earth.gps.map.navigationstreet.livestreetview.dialog

/**
 * Implemented by hosts that close themselves when a dialog reports shouldFinish.
 */
interface DialogDismissListener {
    fun onDialogDismissed(shouldFinish: Boolean)
}
