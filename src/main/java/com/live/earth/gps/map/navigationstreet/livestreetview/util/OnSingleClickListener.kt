/*
 * Debounces view clicks: a click within 500 ms of the last accepted one is dropped, and accepted
 * clicks go to onSingleClick; the extension function wraps a lambda the same way.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.util

import android.view.View

abstract class OnSingleClickListener : View.OnClickListener {

    private var lastClickTime = 0L

    final override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()

        if ((currentTime - lastClickTime) <= 500)
            return

        // Only accepted clicks restart the 500 ms window.
        lastClickTime = currentTime

        onSingleClick(v)
    }

    abstract fun onSingleClick(v: View)

}

fun View.setOnSingleClickListener(onSingleClicks: (v: View) -> Unit) {
    setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            onSingleClicks(v)
        }
    })
}
