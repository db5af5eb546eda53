/*
 * Holds one view binding for a RecyclerView row so adapters can reach its views.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseViewHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
