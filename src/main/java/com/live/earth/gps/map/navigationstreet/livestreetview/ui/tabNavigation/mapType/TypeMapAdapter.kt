/*
 * Lists map type choices, each row showing an icon and title taken from TypeMapModel resource ids
 * and passing the tapped model to onItemClicked. The base adapter inflates rows with
 * createItemBinding, wraps them with createItemViewHolder and fills them from items with
 * onBindItem.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.mapType

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseSingleAdapter
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseViewHolder
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ItemTypeMapBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener

class TypeMapAdapter(
    val context: Context, val onItemClicked: ((item: TypeMapModel) -> Unit)?
) : BaseSingleAdapter<TypeMapModel, ItemTypeMapBinding>() {

    override fun onBindItem(holder: BaseViewHolder<ItemTypeMapBinding>, position: Int) {
        with(holder.binding) {
            // The icon is set only for a non-null item, so a reused row bound to a null entry
            // keeps its old image while the title below is cleared.
            items[position]?.icon?.let { guideImage.setImageResource(it) }
            titleText.text =
                items[position]?.typeName?.let { context.getString(it) }
            // The item is read again at tap time from this position, so a null entry or a null
            // callback makes the tap do nothing.
            holder.itemView.setOnSingleClickListener {
                items[position]?.let { item -> onItemClicked?.invoke(item) }
            }
        }
    }

    override fun createItemBinding(parent: ViewGroup): ItemTypeMapBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_type_map,
            parent,
            false
        )
    }

    override fun createItemViewHolder(binding: ViewBinding): BaseViewHolder<ItemTypeMapBinding> {
        return BaseViewHolder(binding as ItemTypeMapBinding)
    }
}
