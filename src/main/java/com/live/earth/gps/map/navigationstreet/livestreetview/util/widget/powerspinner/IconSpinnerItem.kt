package com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.powerspinner

/**
 * One entry of the spinner's list.
 */
data class IconSpinnerItem(val text: CharSequence)
