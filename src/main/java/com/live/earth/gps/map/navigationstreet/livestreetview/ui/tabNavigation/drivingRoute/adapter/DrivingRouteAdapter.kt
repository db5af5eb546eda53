/*
 * Shows saved favourite locations as list rows that display each zone name and pass taps on
 * clickable rows to a callback. Callers fill items and set onItemClickListener; onCreateViewHolder
 * inflates a row binding and onBindViewHolder sets its text and click handling per position.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.drivingRoute.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.FavouriteLocationEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ItemDrivingRouteBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener

class DrivingRouteAdapter (private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only when a tap happens, so setting it after rows are bound still takes effect; while
     * null, taps do nothing.
     */
    var onItemClickListener: ((FavouriteLocationEntity) -> Unit)? = null
    /**
     * RecyclerView only shows changes here after the caller notifies the adapter.
     */
    val items = ArrayList<FavouriteLocationEntity>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Passing false leaves attaching the row to RecyclerView itself.
        return DrivingRouteViewHolder(ItemDrivingRouteBinding.inflate(inflater, parent, false))
    }

    inner class DrivingRouteViewHolder(val binding: ItemDrivingRouteBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * The cast always holds because onCreateViewHolder only ever creates DrivingRouteViewHolder.
         */
        val vh = holder as DrivingRouteViewHolder
        val item = items[position]

        // A recycled holder may still carry the listener of the item it showed before
        vh.binding.itemViewDriving.setOnClickListener(null)
        // A location id of -1 marks an item that is not clickable
        if (item.locationId != -1) {
            // The lambda captures this position's item, so a rebind replaces it.
            vh.binding.itemViewDriving.setOnSingleClickListener { onItemClickListener?.invoke(item) }
        }

        vh.binding.tvName.text = item.zoneName

    }
}
