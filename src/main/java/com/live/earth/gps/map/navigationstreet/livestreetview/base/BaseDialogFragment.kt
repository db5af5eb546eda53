/*
 * Builds a non-cancelable dialog on a transparent style whose content comes from a subclass
 * binding and whose width is 85 percent of the physical screen. onBindingCreated runs right after
 * inflation, before the view reaches the fragment.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.base

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.R

abstract class BaseDialogFragment<B : ViewBinding> : DialogFragment() {
    lateinit var binding: B

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B
    open fun onBindingCreated() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.DialogTheme_transparentt)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflateBinding(inflater, container)
        onBindingCreated()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val displayMetrics = Resources.getSystem().displayMetrics
        // The width comes from system display metrics, not the window; on a 1080 px screen the
        // dialog gets 1080 × 0.85 = 918 px, with height wrapping content.
        val screenWidth = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width()
        val percent = 85
        val dialogWidth: Float = screenWidth * (percent.toFloat() / 100)
        dialog?.window?.setLayout(dialogWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        // Back presses and outside touches no longer dismiss the dialog, so subclasses must close
        // it themselves.
        isCancelable = false
    }
}
