/*
 * Supplies the intro tutorial pages. BaseAdapter receives the GuideModel list, and this class
 * provides its holders through createTutorialViewHolder. Each TutorialViewHolder writes one item's
 * title, content and image into an ItemTutorialBinding.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.intro

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseAdapter
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ItemTutorialBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.GuideModel

class IntroAdapter(private val context: Context, private val lists: MutableList<GuideModel>) : BaseAdapter<ItemTutorialBinding, GuideModel>(lists) {

    /**
     * The cast requires the binding to be an ItemTutorialBinding. Any other binding type throws
     * ClassCastException.
     */
    override fun createTutorialViewHolder(binding: ViewDataBinding): BaseVH<*> {
        return TutorialViewHolder(
            binding as ItemTutorialBinding
        )
    }

    inner class TutorialViewHolder(binding: ItemTutorialBinding) : BaseVH<GuideModel>(binding) {
        /**
         * Nothing is done here; all view updates happen in bind.
         */
        override fun onBound(item: GuideModel) {
        }

        override fun bind(item: GuideModel) {
            // The base bind runs before this holder sets its own views.
            super.bind(item)
            binding.titleText.setText(item.title)
            binding.contentText.setText(item.content)
            // item.img must be a drawable resource id, or getDrawable throws
            // Resources.NotFoundException.
            Glide.with(context).load(context.getDrawable(item.img)).into(binding.guideImage)
        }
    }
}
