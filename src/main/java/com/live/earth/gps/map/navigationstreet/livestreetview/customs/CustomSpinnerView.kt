/*
 * Compound view that inflates the spinner layout into itself and hands its Spinner and binding to
 * callers.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.customs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Spinner
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.LayoutCustomSpinnerBinding

/** A Spinner with an arrow beside it (layout_custom_spinner); tapping the arrow opens the Spinner. */
class CustomSpinnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * attachToParent true adds the inflated layout as this FrameLayout's child, so no separate
     * addView call is needed.
     */
    private val binding = LayoutCustomSpinnerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // performClick on the Spinner opens its dropdown just as a direct tap would.
        binding.includeSpinner.imgSpinner.setOnClickListener { binding.spinner.performClick() }
    }

    fun getSpinner(): Spinner = binding.spinner

    fun getBinding(): LayoutCustomSpinnerBinding = binding
}
