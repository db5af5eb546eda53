/*
 * Lists tourist attractions, each with an image loaded by Glide and a name, and reports taps
 * through onItemClick. Callers replace the whole list with submitList, which copies into the
 * private items list and redraws every row; getItemCount and onBindViewHolder both read that list.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.worldTour.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ItemTouristAttractionBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.TouristAttraction

class TouristAttractionAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until the caller sets it; taps before then are ignored.
     */
    var onItemClick: ((TouristAttraction) -> Unit)? = null
    private val items: ArrayList<TouristAttraction> = arrayListOf<TouristAttraction>()
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val item: TouristAttraction = items[position]
        // The cast holds because onCreateViewHolder returns an AttractionViewHolder for every view
        // type.
        holder as AttractionViewHolder
        Glide
            .with(context)
            .load(item.imageTouristAttraction)
            .into(holder.binding.ivTouristAttraction)
        holder.binding.tvNameTouristAttraction.text = item.nameTouristAttraction
        // Set again on every bind so a recycled holder reports the item it now shows, not an
        // earlier one.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (viewType) {
            else -> {
                // Every view type gets this holder, since the when has only an else branch;
                // inflating with parent but attachToRoot false gives layout params while leaving
                // attachment to RecyclerView.
                AttractionViewHolder(
                    ItemTouristAttractionBinding.bind(
                        LayoutInflater.from(context).inflate(
                            R.layout.item_tourist_attraction,
                            parent,
                            false,
                        ),
                    ),
                )
            }
        }

    fun submitList(list: List<TouristAttraction>) {
        items.clear()
        items.addAll(list)
        // Signals a full data change, so no item animations run and every visible row is rebound.
        notifyDataSetChanged()
    }

    inner class AttractionViewHolder(val binding: ItemTouristAttractionBinding) : RecyclerView.ViewHolder(binding.root)
}
