/*
 * Shows the saved parking spots in a RecyclerView, with native ad rows mixed in. setData replaces
 * the whole list and adds one sample entry when it is empty. getItemViewType then marks each row
 * as an ad slot or a parking entry, onCreateViewHolder picks the layout and onBindViewHolder fills
 * it. Ad rows use the shared native ad in AdsConfig or load one on demand, while parking rows send
 * their button clicks to the four callback properties the host sets. Ad layouts are inflated only
 * when ads are allowed and consent lets ads be requested.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.parking

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.ParkingLocationEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ItemAdsNativeSmallParkingBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ItemParkingLocationBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.copyToClipboard
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.layoutInflaterFrom
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

/**
 * context inflates views and shows toasts, while activity, the Activity, reads the ad unit string
 * and is handed to the ad loader.
 */
class ListParkingAdapter(private val context: Context, private val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Called from the edit button of a stored entry and from the whole row of the sample entry; a
     * null handler makes the click do nothing.
     */
    var onItemClick: ((ParkingLocationEntity) -> Unit)? = null
    /**
     * Gets the entry plus the position the row had when it was bound, not a position looked up at
     * click time.
     */
    var onDeleteClick: ((ParkingLocationEntity, Int) -> Unit)? = null
    var onShareClick: ((ParkingLocationEntity) -> Unit)? = null
    var onCardClick: ((ParkingLocationEntity) -> Unit)? = null

    /**
     * Owned by the adapter and changed only by setData, which copies the caller's entries into it
     * rather than keeping the caller's list.
     */
    private val items = mutableListOf<ParkingLocationEntity>()

    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder.
     */
    private val TYPE_ITEM = 1
    private val TYPE_ADS = 2

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // A row is an ad slot only when its zoneName is exactly "Ads". Every other row is a
        // parking entry.
        // Ad slots are never stored, so an ad slot also has a negative id; a spot the user saved
        // under the name "Ads" stays a parking entry.
        return if (items[position].zoneName =="Ads" && items[position].id < 0) {
            TYPE_ADS
        } else {
            TYPE_ITEM
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An ad row that was given a ParkingViewHolder, which happens when ads were not allowed at
        // create time, matches neither branch and is left as inflated.
        if (getItemViewType(position) == TYPE_ADS) {
            if (holder is AdsViewHolder) {
                val binding = holder.binding
                try {
                    val nativeAd = AdsConfig.nativeAdAll
                    // With no shared ad ready, a new load starts and the row is filled in the
                    // callback; the loaded ad is not written back to AdsConfig here, so each such
                    // bind starts its own load.
                    if (nativeAd == null) {
                        val adUnitId = activity.getString(R.string.native_all)
                        Admob.getInstance().loadNativeAd(
                            object : NativeCallback() {
                                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                                    // Same layout choice as the cached-ad path below: the
                                    // full-media layout when an interstitial is ready, the normal
                                    // one otherwise.
                                    val adView = if (Admob.getInstance().isInterstitialReady)
                                        LayoutInflater.from(context).inflate(R.layout.layout_native_small_media_full_ads, null) as NativeAdView
                                    else LayoutInflater.from(context).inflate(R.layout.layout_native_small_media_normal, null) as NativeAdView
                                    // Clearing first keeps a recycled holder from stacking a
                                    // second ad view on top of the one it already holds.
                                    binding.contentLayout.removeAllViews()
                                    binding.contentLayout.addView(adView)
                                    Admob.getInstance().populateNativeAd(nativeAd, adView)
                                }

                                override fun onAdFailedToLoad() {
                                    binding.contentLayout.removeAllViews()
                                }
                            }, activity, adUnitId)
                        // Returns so the cached-ad path below does not also run for this row.
                        return
                    }

                    val adView = if (Admob.getInstance().isInterstitialReady)
                        LayoutInflater.from(context).inflate(R.layout.layout_native_small_media_full_ads, null) as NativeAdView
                    else  LayoutInflater.from(context).inflate(R.layout.layout_native_small_media_normal, null) as NativeAdView
                    binding.contentLayout.removeAllViews()
                    binding.contentLayout.addView(adView)
                    Admob.getInstance().populateNativeAd(nativeAd, adView)
                } catch (_: Exception) {
                    binding.contentLayout.removeAllViews()
                }
            }
        } else if (holder is ParkingViewHolder) {
            val binding = holder.binding
            val item = items[position]
            // The sample entry (id -1) only opens the editor
            if (item.id != -1) {
                binding.cardLayout.setOnSingleClickListener { onCardClick?.invoke(item) }
                binding.editButton.setOnSingleClickListener { onItemClick?.invoke(item) }
                binding.deleteText.setOnSingleClickListener {
                    onDeleteClick?.invoke(item, position)
                }
                binding.copyButton.setOnSingleClickListener {
                    // A null address copies an empty string.
                    context.copyToClipboard(item.address ?: "")
                    Toast.makeText(
                        context, context.getString(R.string.custom_toast_copied), Toast.LENGTH_LONG
                    ).show()
                }

                binding.shareButton.setOnSingleClickListener { onShareClick?.invoke(item) }
            } else {
                binding.parkingLayout.setOnSingleClickListener { onItemClick?.invoke(item) }
            }

            // Set on every bind, so a recycled holder always shows this row's text.
            binding.titleText.text = item.zoneName
            binding.addressText.text = item.address
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both checks run when the holder is created, not when it is bound; if either fails, every
        // row, ad slots included, gets the parking layout.
        return if (Constant.canShowAds(context) && ConsentHelper.getInstance(context).consentInformation.canRequestAds()) {
            if (viewType == TYPE_ADS) {
                // Inflated with attachToRoot false because RecyclerView attaches the row itself.
                val binding = ItemAdsNativeSmallParkingBinding.inflate(parent.layoutInflaterFrom(), parent, false)
                AdsViewHolder(binding)
            } else {
                val binding = ItemParkingLocationBinding.inflate(parent.layoutInflaterFrom(), parent, false)
                return ParkingViewHolder(binding)
            }
        } else {
            val binding = ItemParkingLocationBinding.inflate(parent.layoutInflaterFrom(), parent, false)
            return ParkingViewHolder(binding)
        }
    }

    inner class ParkingViewHolder(val binding: ItemParkingLocationBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    inner class AdsViewHolder(val binding: ItemAdsNativeSmallParkingBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setData(data: List<ParkingLocationEntity>) {
        items.clear()
        items.addAll(data)
        /**
         * An empty list gets one sample entry with id -1; getItemViewType treats it as a parking
         * row because its name is not "Ads".
         */
        if (items.isEmpty()) {
            items.add(
                ParkingLocationEntity(
                    id = -1, // Dùng ID âm để phân biệt với sample
                    zoneName = "Sample Location",
                    latitude = 34.0522342,
                    longitude = 118.2436849,
                    address = "100 W 1st St, Los Angeles, CA 90012, Hoa Kỳ",
                    status = 1,
                    radius = 400
                )
            )
        }
        /**
         * Refreshes every row, since the whole list may have changed.
         */
        notifyDataSetChanged()
    }

}
