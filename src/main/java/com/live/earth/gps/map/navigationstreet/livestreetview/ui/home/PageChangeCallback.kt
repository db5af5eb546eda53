/*
 * Keeps the two indicator dots under the home ViewPager2 in step with the selected page: page 0
 * lights the first dot and page 1 lights the second. Selecting page 1 also moves MainActivity's
 * shared transformCount from 1 to 2.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import androidx.viewpager2.widget.ViewPager2
import com.live.earth.gps.map.navigationstreet.livestreetview.R

class PageChangeCallback(private val activity: MainActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {

        // Pages other than 0 and 1 leave both dots as they are.
        when (position) {
            0 -> {
                activity.binding.firstDot.setImageResource(R.drawable.ic_dot_select)
                activity.binding.secondDot.setImageResource(R.drawable.ic_dot_not_select)
            }
            1 -> {
                // Here the counter moves only from 1 to 2. Values of 0, 2 or more stay unchanged,
                // so returning to page 1 does not keep raising it.
                if (activity.transformCount == 1) {
                    activity.transformCount++
                }
                activity.binding.firstDot.setImageResource(R.drawable.ic_dot_not_select)
                activity.binding.secondDot.setImageResource(R.drawable.ic_dot_select)
            }
        }
    }
}
