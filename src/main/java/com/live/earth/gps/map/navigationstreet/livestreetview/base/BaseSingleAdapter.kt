/*
 * Holds a mutable item list for a RecyclerView where null entries act as loading rows and every
 * other entry uses a subclass-created item binding. getItemViewType maps nulls to the loading
 * type, onCreateViewHolder builds either a loading holder or a subclass holder, and
 * onBindViewHolder skips loading rows and hands the rest to onBindItem.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ItemLoadmoreBinding

abstract class BaseSingleAdapter<E, B : ViewBinding> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: ArrayList<E> = ArrayList()
    val loadingViewType = 1

    class LoadingViewHolder(itemView: ItemLoadmoreBinding) :
        RecyclerView.ViewHolder(itemView.root)

    final override fun getItemCount(): Int = items.size

    /**
     * Replaces the whole list and redraws every row; for items [a, b, null] the types are 0, 0, 1,
     * giving a loading footer.
     */
    fun setItems(list: List<E>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    final override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            null -> loadingViewType
            else -> 0
        }
    }

    abstract fun createItemBinding(parent: ViewGroup): B
    abstract fun createItemViewHolder(binding: ViewBinding): BaseViewHolder<*>

    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                // createItemViewHolder must return a BaseViewHolder holding this B binding, since
                // onBindViewHolder casts to that type.
                createItemViewHolder(createItemBinding(parent))
            }

            else -> {
                LoadingViewHolder(
                    ItemLoadmoreBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    abstract fun onBindItem(holder: BaseViewHolder<B>, position: Int)

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows have nothing to bind, so only regular rows reach onBindItem.
        when (holder) {
            is LoadingViewHolder -> Unit
            else -> {
                @Suppress("UNCHECKED_CAST")
                onBindItem((holder as BaseViewHolder<B>), position)
            }
        }
    }

}
