/*
 * Shrinks and fades ViewPager2 pages as they move away from the centre: vertical scale falls from
 * 1 at position 0 to 0.8 at ±1, and alpha falls from 1 to 0.3.
 */
package home.helpers

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ScaleFadeTransformer(private val mode: Int) : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        // Mode 0 and every other mode run the same formula.
        when (mode) {
            0 -> {
                view.apply {
                    // For position -0.5, scale is 0.5, giving scaleY 0.9 and alpha 0.65; beyond
                    // ±1, scale turns negative and scaleY drops below 0.8.
                    val scale = if (position < 0) 1 + position else 1 - position
                    scaleY = 0.8f + (scale * 0.2f)
                    alpha = 1 - abs(position) * 0.7f
                }
            }

            else -> {
                view.apply {
                    val scale = if (position < 0) 1 + position else 1 - position
                    scaleY = 0.8f + (scale * 0.2f)
                    alpha = 1 - abs(position) * 0.7f
                }
            }
        }
    }
}
