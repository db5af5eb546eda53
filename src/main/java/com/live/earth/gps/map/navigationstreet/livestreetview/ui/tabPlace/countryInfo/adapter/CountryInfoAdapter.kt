/*
 * Lists country entries with their flag, calling code and name, narrows them by a name search, and
 * reports row taps through clickHandler. allCountries is the fixed source the search reads from,
 * while filteredCountries is what the RecyclerView actually shows. The shown list is replaced
 * either directly by setData or by the Filter. The Filter's performFiltering builds a new list on
 * a background thread, and its publishResults swaps that list in on the main thread.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.countryInfo.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.CountryInfoEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ItemCountryInfoBinding

import java.util.Locale

class CountryInfoAdapter (
    private val context: Context,
    val allCountries: List<CountryInfoEntity>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {


    /**
     * Optional tap callback; while null, taps do nothing. It receives the tapped entry and its
     * adapter position, which indexes filteredCountries, not allCountries.
     */
    var clickHandler: ((CountryInfoEntity, Int) -> Unit)? = null
    /**
     * Starts empty, so no rows show until a filter pass publishes. Filtering with "" shows all of
     * allCountries.
     */
    var filteredCountries: List<CountryInfoEntity?> = ArrayList()

    inner class CountryViewHolder(val binding: ItemCountryInfoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // An empty query keeps every entry. Otherwise this is a case-insensitive substring
                // match on countryName: "ind" keeps "India" and "Indonesia".
                // The result stays in a local: only publishResults, on the main thread, replaces
                // the list the RecyclerView reads.
                val filteredCountries: List<CountryInfoEntity?>
                filteredCountries = if (charString.isEmpty()) {
                    allCountries
                } else {
                    val filteredList: ArrayList<CountryInfoEntity?> =
                        ArrayList()
                    for (country in allCountries) {
                        if (country.countryName.toString().lowercase(Locale.ROOT)
                                .contains(charString.lowercase(Locale.ROOT))
                        ) {
                            filteredList.add(country)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = filteredCountries
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            @Suppress("UNCHECKED_CAST")
            override fun publishResults(
                charSequence: CharSequence, filterResults: FilterResults
            ) {
                // Swaps in the filter's result: if a query such as "ind" keeps two of five
                // countries, getItemCount returns 2 after this.
                filteredCountries = filterResults.values as ArrayList<CountryInfoEntity>
                notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(countries: List<CountryInfoEntity>) {
        // This bypasses the filter: the given list is shown as is, and allCountries is untouched,
        // so the next filter pass starts again from allCountries and drops what setData set.
        filteredCountries = countries
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filteredCountries.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        filteredCountries[position]?.let { country ->
            val countryHolder = holder as CountryViewHolder
            countryHolder.binding.run {

                Glide.with(context).load(country.imgFlag).into(countryImage)
                // For a callingCode of 91 and a countryName of India, the row reads "(91) India".
                countryName.text = "(${country.callingCode}) ${country.countryName}"
                // The listener is set again on every bind so that it captures this row's country.
                // adapterPosition is read at tap time, so it gives the row's position when tapped,
                // not when bound.
                countryHolder.itemView.setOnClickListener {
                    clickHandler?.invoke(country, countryHolder.adapterPosition)
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCountryInfoBinding.inflate(LayoutInflater.from(context), parent, false)
        return CountryViewHolder(binding)
    }
}
