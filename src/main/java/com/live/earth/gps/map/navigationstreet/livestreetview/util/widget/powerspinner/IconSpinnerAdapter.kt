/*
 * Adapter for a PowerSpinnerView's popup list. Row taps and the view's selectItemByIndex both go
 * through notifyItemSelected, which sets the spinner text, closes the popup and reports the old
 * and new selection.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.powerspinner

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Lists the spinner's items; picking one shows its text on the spinner and reports the change.
 */
class IconSpinnerAdapter(private val spinnerView: PowerSpinnerView) :
    RecyclerView.Adapter<IconSpinnerAdapter.ItemViewHolder>() {
    private val items = ArrayList<IconSpinnerItem>()
    /**
     * -1 until the first pick, so the listener then gets a null old item.
     */
    var index = -1
    var onSpinnerItemSelectedListener: ((Int, IconSpinnerItem?, Int, IconSpinnerItem) -> Unit)? = null

    fun setItems(itemList: List<IconSpinnerItem>) {
        items.clear()
        items.addAll(itemList)
        notifyDataSetChanged()
    }

    /**
     * index must lie within items, or items[index] throws.
     */
    fun notifyItemSelected(index: Int) {
        val oldIndex = this.index
        this.index = index
        spinnerView.text = items[index].text
        spinnerView.dismiss()
        onSpinnerItemSelectedListener?.invoke(oldIndex, items.getOrNull(oldIndex), index, items[index])
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) })

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.textView.text = items[position].text
        // The position is read at click time, so it follows changes to the list made after
        // binding.
        holder.textView.setOnClickListener { notifyItemSelected(holder.bindingAdapterPosition) }
    }

    class ItemViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
