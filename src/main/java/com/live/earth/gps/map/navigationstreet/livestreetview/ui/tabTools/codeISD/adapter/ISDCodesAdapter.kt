package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.codeISD.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.ISDCodesEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ItemCountryInfoBinding
import java.util.Locale

/**
 * Rows are drawn from shownCodes, not allCodes, so the list stays empty until setData or
 * the filter fills it.
 */
class ISDCodesAdapter(
    var context: Context,
    var allCodes: List<ISDCodesEntity>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    var shownCodes: List<ISDCodesEntity> = ArrayList()
    var onItemClicked: ((ISDCodesEntity, Int) -> Unit)?=null

    override fun getItemCount(): Int {
        return shownCodes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = shownCodes[position]
        currentItem?.let { (holder as CodeViewHolder).bindData(currentItem,position) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CodeViewHolder(
            ItemCountryInfoBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    inner class CodeViewHolder(var binding: ItemCountryInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
            @SuppressLint("SetTextI18n")
            fun bindData(itemCountry: ISDCodesEntity, position: Int) {
                Glide.with(context).load(itemCountry.imgFlag).into(binding.countryImage)
                // For codeIsd 33 and countryName "France" this shows "(33) -France".
                binding.countryName.text= "(${itemCountry.codeIsd}) -${itemCountry.countryName}"

                itemView.setOnClickListener {
                    // bindingAdapterPosition is read at click time, so it reflects moves made
                    // after binding; the position argument is not used here.
                    onItemClicked?.invoke(itemCountry, bindingAdapterPosition)

                }
            }

    }

    override fun getFilter(): Filter {
        return object : Filter() {
            public override fun performFiltering(charSequence: CharSequence): FilterResults {
                // An empty query restores the full list. Otherwise name and query are both
                // lowercased with Locale.ROOT, so "Fra" finds France.
                // This runs on Filter's worker thread, so the result goes into a local matchingCodes;
                // the adapter's own list, which the RecyclerView reads, changes only in publishResults.
                val matchingCodes: List<ISDCodesEntity>
                matchingCodes = if (charSequence.toString().isEmpty()) {
                    allCodes
                } else {
                    val filteredList = ArrayList<ISDCodesEntity>()

                    for (row in allCodes) {
                        // here we are looking for a country name match
                        if (row.countryName.toString().lowercase(Locale.ROOT)
                                .contains(charSequence.toString().lowercase(Locale.ROOT))
                        ) {
                            filteredList.add(row)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                // The results carry the same list already assigned to matchingCodes; publishResults
                // assigns it to the adapter on the main thread and redraws.
                filterResults.values = matchingCodes
                return filterResults
            }

            public override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                shownCodes = filterResults.values as ArrayList<ISDCodesEntity>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Replaces the contents in place and redraws everything, so shownCodes must be an ArrayList
     * when this is called.
     */
    fun setData(listData: List<ISDCodesEntity>) {
        (shownCodes as ArrayList<ISDCodesEntity>).run {
            clear()
            addAll(listData)
            notifyDataSetChanged()
        }
    }
}
