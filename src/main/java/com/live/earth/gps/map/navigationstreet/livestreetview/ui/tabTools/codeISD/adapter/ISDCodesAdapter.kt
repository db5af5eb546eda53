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
 * Rows are drawn from listAnimal, not warrantyInfoData, so the list stays empty until setData or
 * the filter fills it.
 */
class ISDCodesAdapter(
    var context: Context,
    var warrantyInfoData: List<ISDCodesEntity>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    var listAnimal: List<ISDCodesEntity> = ArrayList()
    var onItemClicked: ((ISDCodesEntity, Int) -> Unit)?=null

    override fun getItemCount(): Int {
        return listAnimal.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = listAnimal[position]
        currentItem?.let { (holder as AnimalViewHolder).binData(currentItem,position) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AnimalViewHolder(
            ItemCountryInfoBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    inner class AnimalViewHolder(var binding: ItemCountryInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
            @SuppressLint("SetTextI18n")
            fun binData(itemCountry: ISDCodesEntity, position: Int) {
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
                // This runs on Filter's worker thread, so the result goes into a local listAnimal;
                // the adapter's own list, which the RecyclerView reads, changes only in publishResults.
                val listAnimal: List<ISDCodesEntity>
                listAnimal = if (charSequence.toString().isEmpty()) {
                    warrantyInfoData
                } else {
                    val filteredList = ArrayList<ISDCodesEntity>()

                    for (row in warrantyInfoData) {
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
                // The results carry the same list already assigned to listAnimal; publishResults
                // assigns it to the adapter on the main thread and redraws.
                filterResults.values = listAnimal
                return filterResults
            }

            public override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                listAnimal = filterResults.values as ArrayList<ISDCodesEntity>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Replaces the contents in place and redraws everything, so listAnimal must be an ArrayList
     * when this is called.
     */
    fun setData(listData: List<ISDCodesEntity>) {
        (listAnimal as ArrayList<ISDCodesEntity>).run {
            clear()
            addAll(listData)
            notifyDataSetChanged()
        }
    }
}
