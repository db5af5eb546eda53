/*
 * A text view used as a drop-down: a tap shows a RecyclerView in a popup below it.
 * setSpinnerAdapter must run first, because setItems, the listener setter and selectItemByIndex
 * all use the lateinit adapter.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.powerspinner

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the selected item's text; a tap opens the item list below it.
 */
class PowerSpinnerView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    lateinit var adapter: IconSpinnerAdapter
    val spinnerRecyclerView = RecyclerView(context)
    private val popup = PopupWindow(spinnerRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

    init {
        setOnClickListener { popup.showAsDropDown(this) }
    }

    fun setSpinnerAdapter(spinnerAdapter: IconSpinnerAdapter) {
        adapter = spinnerAdapter
        // The same adapter instance serves both the popup list and the view's own calls.
        spinnerRecyclerView.adapter = spinnerAdapter
    }

    fun setItems(items: List<IconSpinnerItem>) = adapter.setItems(items)

    @Suppress("UNCHECKED_CAST")
    fun <T> setOnSpinnerItemSelectedListener(block: (oldIndex: Int, oldItem: T?, newIndex: Int, newItem: T) -> Unit) {
        // The block is stored as taking IconSpinnerItem, so T must be IconSpinnerItem or a
        // supertype of it.
        adapter.onSpinnerItemSelectedListener = block as (Int, IconSpinnerItem?, Int, IconSpinnerItem) -> Unit
    }

    fun selectItemByIndex(index: Int) = adapter.notifyItemSelected(index)

    fun dismiss() = popup.dismiss()
}
