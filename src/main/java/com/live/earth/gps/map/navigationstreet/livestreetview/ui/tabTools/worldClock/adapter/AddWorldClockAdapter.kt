/*
 * Shows a searchable list of zones, each row a flag emoji and a country name, and reports the
 * tapped zone through onItemClick. getFilter matches the query against allItems off the main
 * thread, and publishResults swaps the result into filteredItems, which alone drives the count and
 * the binding. filteredItems starts empty, so nothing shows until a filter has run at least once,
 * for example with an empty query.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.worldClock.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ItemWorldClockBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.network.model.ZoneItem
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Helper

class AddWorldClockAdapter(
    private val context: Context,
    private val allItems: ArrayList<ZoneItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Called with the row's zone on tap; while null, taps do nothing.
     */
    var onItemClick: ((ZoneItem) -> Unit)? = null

    /**
     * Rows currently shown; each published filter result replaces it as a whole, and it is never
     * edited in place.
     */
    var filteredItems = ArrayList<ZoneItem>()

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // An empty query shows every item by reusing the source list itself, not a copy.
                // This runs on Filter's worker thread, so the result goes into a local filteredItems;
                // the adapter's own list, which the RecyclerView reads, changes only in publishResults.
                val filteredItems: ArrayList<ZoneItem>
                filteredItems = if (charSequence.toString().isEmpty()) {
                    allItems
                } else {
                    val resultList = ArrayList<ZoneItem>()
                    for (row in allItems) {
                        // Case-insensitive substring match on the country name only, so the query
                        // "ind" keeps "India" and "Indonesia" while the country code is never
                        // checked.
                        if (row.countryName.toString().lowercase().contains(charSequence.toString().lowercase())) {
                            resultList.add(row)
                        }
                    }
                    resultList
                }

                val filterResults = FilterResults()
                filterResults.values = filteredItems
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Runs on the main thread, so this is the one place the shown list changes, just
                // before the full redraw.
                filteredItems = filterResults.values as ArrayList<ZoneItem>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val zoneItem = filteredItems[position]
        if (zoneItem != null) {
            // The cast holds because onCreateViewHolder only ever makes ZoneViewHolder.
            with((holder as ZoneViewHolder).binding) {
                ivCountryName.text = Helper.toFlagEmoji(zoneItem.countryCode)
                tvCountryName.text = zoneItem.countryName
                // The listener is set again on every bind so a recycled row reports its current
                // zone, not the one it showed before.
                holder.itemView.setOnClickListener {
                    onItemClick?.invoke(zoneItem)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ZoneViewHolder(
            ItemWorldClockBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.item_world_clock, parent, false)
            )
        )
    }

    inner class ZoneViewHolder(val binding: ItemWorldClockBinding) : RecyclerView.ViewHolder(binding.root)
}
