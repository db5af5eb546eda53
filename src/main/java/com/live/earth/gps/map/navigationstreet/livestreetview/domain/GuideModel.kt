/*
 * Holds a guide entry's integer image plus optional title and content text.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.domain

data class GuideModel(
    val img: Int = 0,
    val title: String? = null,
    val content: String? = null
)
