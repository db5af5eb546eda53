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
     * Always five items regardless of data, so data needs at least five drawables or binding
     * throws IndexOutOfBoundsException; extra entries are never shown.
     */
    override fun getItemCount(): Int = 5

    inner class ViewHolder(private val binding: ItemPictureBinding) :
        RecyclerView.ViewHolder(binding.firstImage) {
        init {
            binding.firstImage.setOnClickListener {
                onItemClicked()
            }
        }

        fun bind(img: Drawable) {
            // The request is scoped to firstImage, but the drawable lands in secondImage.
            Glide.with(binding.firstImage)
                .load(img)
                .into(binding.secondImage)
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
