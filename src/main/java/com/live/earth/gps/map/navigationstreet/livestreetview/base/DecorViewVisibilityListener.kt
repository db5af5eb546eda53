/*
 * Puts the window back into immersive fullscreen whenever the system reports that the fullscreen
 * flag has been cleared.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.base

import android.view.View

class DecorViewVisibilityListener(private val decorView: View) :
    View.OnSystemUiVisibilityChangeListener {
    override fun onSystemUiVisibilityChange(visibility: Int) {
        if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            decorView.systemUiVisibility = BaseActivity.DEFAULT_FLAGS
        }
    }
}
