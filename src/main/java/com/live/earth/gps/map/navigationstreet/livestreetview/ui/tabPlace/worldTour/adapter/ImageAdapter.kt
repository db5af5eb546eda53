/*
 * Shows drawables as a clickable picture list: onBindViewHolder picks the drawable for a position
 * and the holder loads it into its image through Glide. Every row click calls the same
 * onItemClicked, with no position or drawable passed.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.worldTour.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ItemPictureBinding

class ImageAdapter(
    private val data: List<Drawable>,
) : RecyclerView.Adapter<ImageAdapter.ViewHolder>() {
    var onItemClicked: () -> Unit = {}

    /**
     * Fixed at five whatever data holds, so only data[0] to data[4] are ever bound and any further
     * drawables never show.
     */
    override fun getItemCount(): Int = 5

    inner class ViewHolder(private val binding: ItemPictureBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set once per holder at creation, because the callback needs no per-row data.
         */
        init {
            binding.root.setOnClickListener {
                onItemClicked()
            }
        }

        fun bind(img: Drawable) {
            // The root is the image itself, so the request is scoped to the view it fills.
            Glide.with(binding.root)
                .load(img)
                .into(binding.image)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val binding = ItemPictureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val drawable = data[position]
        holder.bind(drawable)
    }
}
