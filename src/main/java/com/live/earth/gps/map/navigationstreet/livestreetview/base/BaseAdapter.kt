/*
 * Binds a fixed list to RecyclerView rows, inflating every row from the tutorial item layout
 * regardless of view type. Subclasses turn each inflated binding into a BaseVH and override bind
 * to fill it; the base bind only flushes pending data-binding work.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.intro.IntroAdapter

abstract class BaseAdapter<DB: ViewDataBinding, M>(listData: List<M>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Taken once at construction; nothing here replaces it or notifies changes.
     */
    protected val items: List<M> = listData

    abstract inner class BaseVH<T>(val binding: DB) : RecyclerView.ViewHolder(binding.root) {

        init {
            // An empty listener still marks the root clickable, so item taps are consumed without
            // any action.
            binding.root.setOnClickListener { }
        }

        open fun onBound(item: T) {}

        open fun bind(item: T) {
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int = items.size

    abstract fun createTutorialViewHolder(binding: ViewDataBinding): BaseVH<*>
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        (holder as BaseVH<M>).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createTutorialViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_tutorial, parent, false
            )
        )
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

    }

}
