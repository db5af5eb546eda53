/*
 * Adapts a single lambda that takes a position to the spinner selection callback, so callers need
 * not implement both methods.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.extensions

import android.view.View
import android.widget.AdapterView

class SpinnerItemSelectListener(val listener:(position:Int) -> Unit) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = listener(position)
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
