package com.live.earth.gps.map.navigationstreet.livestreetview.dialog

/**
 * Declares no members, so it serves only as a type.
 */
interface DialogDismissListener
