/*
 * Adapter for a RecyclerView that mixes country rows with native ad slots: a WorldTour whose
 * idCountry is -999 becomes an ad row, and every other item becomes a country row.
 * onCreateViewHolder builds the holder for each view type, and onBindViewHolder either fills an ad
 * or shows the country's name, flag and a nested horizontal image list. Ad slots at positions 2, 6
 * and 10 each keep their own cached NativeAd, so only the first bind of a slot loads from the
 * network. submitList replaces the whole list. Clicks on a row or on any of its images all reach
 * onItemClickListener.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.worldTour.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ItemAdsNativeSmallFavouritesBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ItemWorldTourBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.layoutInflaterFrom
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.WorldTour
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

class WorldTourAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context = context
    /**
     * Backing list, changed only through submitList.
     */
    private val items: ArrayList<WorldTour> = arrayListOf()
    /**
     * Receives the bound item and the holder's adapter position, read at click time rather than at
     * bind time.
     */
    var onItemClickListener: ((WorldTour, Int?) -> Unit)? = null
    /**
     * One cached ad per slot; the first slot starts from the ad already held in AdsConfig, so it
     * can appear without a new load.
     */
    var nativeAdTour1: NativeAd? = AdsConfig.nativeTour1
    var nativeAdTour2: NativeAd? = null
    var nativeAdTour3: NativeAd? = null


    companion object {
        /**
         * Every other item uses view type 1.
         */
        internal const val VIEW_TYPE_ADS = 0
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, an item with idCountry -999 gives view type 0 and gets an ad holder.
        return if (items[position].idCountry== -999) VIEW_TYPE_ADS else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AdsViewHolder) {
            val binding = holder.binding

            try {
                // Position picks both the cache and the ad unit: position 6 uses nativeAdTour2 and
                // native_tour2, while position 4 falls to the else branches, nativeAdTour1 and
                // native_home1.
                val cachedAd = when (position) {
                    2 -> nativeAdTour1
                    6 -> nativeAdTour2
                    10 -> nativeAdTour3
                    else -> nativeAdTour1
                }

                val id = when (position) {
                    2 -> context.getString(R.string.native_tour1)
                    6 -> context.getString(R.string.native_tour2)
                    10 -> context.getString(R.string.native_tour3)
                    else -> context.getString(R.string.native_home1)
                }

                // Without ad consent the container is emptied and hidden, so no request is made.
                if (!ConsentHelper.getInstance(context).consentInformation.canRequestAds()) {
                    binding.contentLayout.removeAllViews()
                    binding.contentLayout.isVisible = false
                    return
                }

                // This one flag is checked for every slot position.
                if (!AdsConfig.isNativeTour1Enabled) {
                    binding.contentLayout.removeAllViews()
                    binding.contentLayout.isVisible = false
                    return
                }

                // Shown before the ad arrives, so the slot keeps its space while loading.
                binding.contentLayout.isVisible = true

                if (cachedAd != null) {
                    Log.d("ttn", "load l\u1ea1i ads not null :$position")
                    // The layout variant depends on whether an interstitial is ready at bind time.
                    val adView = if (Admob.getInstance().isInterstitialReady()) {
                        LayoutInflater.from(context).inflate(R.layout.layout_native_small_media_full_ads, null)
                    } else {
                        LayoutInflater.from(context).inflate(R.layout.layout_native_small_media_normal, null)
                    }as NativeAdView
                    // Recycled holders may still hold an earlier ad view, so it is removed first.
                    binding.contentLayout.removeAllViews()
                    binding.contentLayout.addView(adView)
                    Admob.getInstance().populateNativeAd(cachedAd, adView)
                    return
                }else {
                    Log.d("ttn", "load l\u1ea1i position :$position")
                    // Loading is asynchronous, and the callback writes into the holder captured at
                    // this bind.
                    Admob.getInstance()
                        .loadNativeAd(object : NativeCallback() {
                            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                                val adView =
                                    if (Admob.getInstance().isInterstitialReady()) {
                                        LayoutInflater.from(context)
                                            .inflate(R.layout.layout_native_small_media_full_ads, null)
                                    } else {
                                        LayoutInflater.from(context)
                                            .inflate(R.layout.layout_native_small_media_normal, null)
                                    } as NativeAdView

                                holder.binding.contentLayout.removeAllViews()
                                holder.binding.contentLayout.addView(adView)
                                Admob.getInstance().populateNativeAd(nativeAd, adView)

                                // Caching the loaded ad means a later bind of the same position
                                // takes the cached branch instead of loading again.
                                when (position) {
                                    2 -> nativeAdTour1 = nativeAd
                                    6 -> nativeAdTour2 = nativeAd
                                    10 -> nativeAdTour3 = nativeAd
                                    else -> nativeAdTour1 = cachedAd
                                }
                                Log.d("ttn", "nativeAdsTour3 :$nativeAdTour3")
                            }

                            override fun onAdFailedToLoad() {
                                // On failure the container is emptied but stays visible.
                                holder.binding.contentLayout.removeAllViews()
                            }

                        }, this.context, id)
                }
            } catch (e: Exception) {
                // Any exception while setting up the ad leaves the slot empty.
                binding.contentLayout.removeAllViews()
            }

        } else {
            // onCreateViewHolder creates only WorldTourViewHolder for non-ad view types.
            val holderItem = (holder as WorldTourViewHolder)
            val item = items[position]
            val binding = holderItem.binding
            binding.root.setOnClickListener {
                onItemClickListener?.invoke(item, holderItem.bindingAdapterPosition)
            }
            // When listWorldTour is null, the nested list is left as it was.
            val listUrl = item.listWorldTour?.map { it.imageTouristAttraction }
            listUrl?.let { list ->
                binding.lytImage.apply {
                    setHasFixedSize(false)
                    // A new image adapter is built on each bind, and image clicks report the
                    // parent row's item.
                    val imageAdapter = ImageAdapter(list).apply {
                        this.onItemClicked = {
                            onItemClickListener?.invoke(item, holderItem.bindingAdapterPosition)
                        }
                    }
                    // Kept on the holder so the current nested adapter can be reached from it.
                    holderItem.imageAdapter = imageAdapter
                    adapter = imageAdapter
                }
            }
            binding.tvNameCountry.text = item.nameCountry

            // Glide loads the flag asynchronously into the recycled image view.
            Glide.with(context).load(item.imgCountry).into(binding.imgFlags)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_ADS) {
            return AdsViewHolder(ItemAdsNativeSmallFavouritesBinding.inflate(parent.layoutInflaterFrom(), parent))
        }else {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val view = LayoutInflater.from(context).inflate(R.layout.item_world_tour, parent, false)
            val binding = ItemWorldTourBinding.bind(view)
            return WorldTourViewHolder(binding)
        }
    }

    /**
     * Clears and refills the list, then redraws every row; ad slots reuse their cached ads.
     */
    fun submitList(list: List<WorldTour>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    inner class AdsViewHolder(val binding: ItemAdsNativeSmallFavouritesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Context of the inflated ad layout.
         */
        val context: Context = binding.root.context
    }

    inner class WorldTourViewHolder(val binding: ItemWorldTourBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var imageAdapter: ImageAdapter? = null
    }


}
