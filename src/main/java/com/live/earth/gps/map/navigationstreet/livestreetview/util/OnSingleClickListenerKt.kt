@file:JvmName("OnSingleClickListenerKt")

package com.live.earth.gps.map.navigationstreet.livestreetview.util

import android.view.View

fun View.setOnSingleClickListener(onSingleClicks: (v: View) -> Unit) {
    // Each call installs a fresh listener, so its first click always passes.
    setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            onSingleClicks(v)
        }
    })
}
