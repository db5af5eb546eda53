/*
 * Shows a list of bordering countries in a RecyclerView, each row holding a flag image loaded
 * through Glide and the country's common name. Callers hand over a whole list through setData,
 * which replaces the adapter's own copy and redraws every row; nothing else changes that list.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.countryInfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ItemBorderCountryBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.BorderCountryModel

class BorderCountryAdapter(
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own list. setData clears and refills it, so later changes to the list object
     * the caller passed in do not reach the adapter.
     */
    private val borderCountries = java.util.ArrayList<BorderCountryModel>()

    override fun getItemCount(): Int = borderCountries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BorderCountryViewHolder(ItemBorderCountryBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates BorderCountryViewHolder, so this cast always holds.
        holder as BorderCountryViewHolder
        val model = borderCountries[position]
        val binding = holder.binding
        binding.run {
            tvCountryName.isSelected = true
            tvCountryName.text = model.commonName
            // Each bind starts a new Glide load into the recycled ImageView, which replaces any
            // load still pending there for a previous row.
            Glide.with(context).load(model.imgFlag).into(ivFlag)
        }
    }

    fun setData(data: List<BorderCountryModel>) {
        borderCountries.clear()
        borderCountries.addAll(data)
        // The whole list is swapped, so every row is redrawn rather than diffed.
        notifyDataSetChanged()
    }

    inner class BorderCountryViewHolder(val binding: ItemBorderCountryBinding) : RecyclerView.ViewHolder(binding.root)
}
