/*
 * Adapts a lambda to ViewPager2's page-change callback, passing on only the selected page index;
 * the scroll callbacks keep the base class's empty bodies.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.extensions

import androidx.viewpager2.widget.ViewPager2

class PageSelectedCallback(private val callback: (Int) -> Unit) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        callback(position)
    }
}
