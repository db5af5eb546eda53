/*
 * Shows a list of saved favourite locations in a RecyclerView, with native ad slots mixed in as
 * rows. The caller fills the public favourites list and assigns the click callbacks.
 * getItemViewType marks each entry whose zoneName equals "Ads native" as an ad slot, and
 * onCreateViewHolder picks a holder for that type. onBindViewHolder then either fills the slot's
 * contentLayout with a native ad or passes the entry and the current callbacks to
 * FavouriteViewHolder.bind. Ad content comes from the shared AdsConfig.nativeAdAll when one is
 * held, or else from a fresh load through Admob.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite.adapter

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.FavouriteLocationEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ItemAdsNativeSmallFavouritesBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ItemFavouriteLocationBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.layoutInflaterFrom
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.gone
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

/**
 * Both objects are kept for different jobs: context inflates the ad layouts and answers the ad and
 * consent checks, while activity is handed to the ad load and supplies the ad unit string.
 */
class ListFavouriteAdapter(context: Context, activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context: Context
    private val activity: Activity
    /**
     * The adapter reads this list by position and has no update methods, so whoever changes it
     * must also notify the adapter.
     */
    val favourites: MutableList<FavouriteLocationEntity> = mutableListOf()

    /**
     * These values are returned by getItemViewType and compared in onCreateViewHolder; they only
     * need to differ from each other.
     */
    private val zoneViewType = 1
    private val adsViewType = 2

    /**
     * Ad placeholders count as rows, so five entries with one "Ads native" among them give five
     * rows.
     */
    override fun getItemCount() = favourites.size

    // Entries named "Ads native" are placeholders for a native ad slot
    override fun getItemViewType(position: Int): Int {
        return if (favourites[position].zoneName == "Ads native") {
            adsViewType
        } else {
            zoneViewType
        }
    }

    init {
        this.context = context
        this.activity = activity
    }

    /**
     * The callbacks are read from the adapter's properties at each bind, so a callback set after
     * the list appears reaches a row only when that row binds again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (favourites[position].zoneName == "Ads native") {
            Log.d("ttn", "onBindViewHolder")
            // This type check keeps a placeholder row from binding when a FavouriteViewHolder was created
            // for it. Such a row falls through both branches and is left unbound.
            if (holder is AdsViewHolder) {
                Log.d("ttn", "AdsConfig.nativeAdsAll : " + AdsConfig.nativeAdAll)

                // When favourites ads are disabled, the else branch below empties the slot and
                // calls gone() on its root view.
                if (AdsConfig.isNativeFavouritesEnabled) {
                    try {
                        // A shared ad already held in AdsConfig.nativeAdAll is shown at once.
                        // Without one, the slot stays as it is until the NativeCallback fills or
                        // clears it.
                        if (AdsConfig.nativeAdAll == null) {

                            // Each bind of an ad row without a shared ad starts a new load, so a
                            // slot scrolled out and back in requests an ad again.
                            Admob.getInstance()
                                .loadNativeAd(
                                    object : NativeCallback() {
                                        // On failure the slot keeps its root but loses any ad view
                                        // it held, leaving an empty container.
                                        override fun onAdFailedToLoad() {
                                            holder.binding.contentLayout.removeAllViews()
                                        }

                                        override fun onNativeAdLoaded(ad: NativeAd) {

                                            // The layout is chosen when the ad arrives: the
                                            // full-ads media layout if an interstitial is ready,
                                            // the normal one otherwise. Both are inflated without
                                            // a parent and cast to NativeAdView, so each layout's
                                            // root must be a NativeAdView or the cast throws.
                                            val unifiedNativeAdView =
                                                (if (Admob.getInstance().isInterstitialReady) {
                                                    LayoutInflater.from(context)
                                                        .inflate(
                                                            R.layout.layout_native_small_media_full_ads,
                                                            null
                                                        )
                                                } else {
                                                    LayoutInflater.from(context)
                                                        .inflate(
                                                            R.layout.layout_native_small_media_normal,
                                                            null
                                                        )
                                                })
                                                        as NativeAdView
                                            // Clearing before adding keeps exactly one ad view in
                                            // the container when a recycled slot is bound again.
                                            holder.binding.contentLayout.removeAllViews()
                                            holder.binding.contentLayout.addView(
                                                unifiedNativeAdView
                                            )
                                            Admob.getInstance()
                                                .populateNativeAd(ad, unifiedNativeAdView)
                                        }
                                    },
                                    activity,
                                    activity.getString(R.string.native_all)
                                )
                        } else {
                            // The layout choice is the same as in the callback, but it is made at
                            // bind time, and the one shared ad is reused for every ad slot instead
                            // of a new load.
                            val unifiedNativeAdView =
                                (if (Admob.getInstance().isInterstitialReady) {
                                    LayoutInflater.from(context)
                                        .inflate(
                                            R.layout.layout_native_small_media_full_ads,
                                            null
                                        )
                                } else {
                                    LayoutInflater.from(context)
                                        .inflate(
                                            R.layout.layout_native_small_media_normal,
                                            null
                                        )
                                })
                                    as NativeAdView
                            holder.binding.contentLayout.removeAllViews()
                            holder.binding.contentLayout.addView(
                                unifiedNativeAdView
                            )
                            Admob.getInstance()
                                .populateNativeAd(
                                    AdsConfig.nativeAdAll,
                                    unifiedNativeAdView
                                )
                        }
                    } catch (e: Exception) {
                        // Only exceptions thrown during this bind land here, and they leave the
                        // slot empty instead of ending the bind.
                        holder.binding.contentLayout.removeAllViews()
                    }

                } else {
                    holder.binding.contentLayout.removeAllViews()
                    holder.binding.root.gone()
                }
            }
        } else {
            // The position passed here is the row's position at this bind; bind hands it on to
            // onDeleteClick.
            if (holder is FavouriteViewHolder) holder.bind(
                favourites[position],
                position,
                onEditClick,
                onItemClick,
                onDeleteClick,
                onCopyClick,
                onShareClick
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Ad rows get an AdsViewHolder only when both checks pass. Otherwise every view type, ad
        // placeholders included, gets a FavouriteViewHolder.
        if (Constant.canShowAds(context) && ConsentHelper.getInstance(context).consentInformation.canRequestAds()) {
            // Example: when both checks pass, view type 2 gets an AdsViewHolder and view type 1 a
            // FavouriteViewHolder. When either check fails, both types get a FavouriteViewHolder.
            return if (viewType == adsViewType) {
                AdsViewHolder(
                    ItemAdsNativeSmallFavouritesBinding.inflate(
                        parent.layoutInflaterFrom(),
                        parent,
                        false
                    )
                )
            } else {
                FavouriteViewHolder(
                    ItemFavouriteLocationBinding.inflate(
                        parent.layoutInflaterFrom(),
                        parent,
                        false
                    )
                )
            }
        } else {
            return FavouriteViewHolder(
                ItemFavouriteLocationBinding.inflate(
                    parent.layoutInflaterFrom(),
                    parent,
                    false
                )

            )

        }

    }

    /**
     * Holds one location row. It stores no entry of its own; everything it shows comes in through
     * bind.
     */
    inner class FavouriteViewHolder(val binding: ItemFavouriteLocationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The callbacks arrive as parameters and position is captured in the delete lambda, so a
         * delete click reports the position from this row's last bind.
         */
        fun bind(
            favourite: FavouriteLocationEntity,
            position: Int,
            onEditClick: ((FavouriteLocationEntity) -> Unit)?,
            onItemClick: ((FavouriteLocationEntity) -> Unit)?,
            onDeleteClick: ((FavouriteLocationEntity, Int) -> Unit)?,
            onCopyClick: ((FavouriteLocationEntity) -> Unit)?,
            onShareClick: ((FavouriteLocationEntity) -> Unit)?
        ) {
            favourite.let {
                // Rows with locationId -1 still show their title and address, but this bind
                // attaches no click handlers to them.
                // A recycled row may still hold the handlers of the entry it showed before, so
                // those are cleared first.
                binding.cardLayout.setOnClickListener(null)
                binding.editButton.setOnClickListener(null)
                binding.deleteText.setOnClickListener(null)
                binding.copyButton.setOnClickListener(null)
                binding.shareButton.setOnClickListener(null)
                // Example: an entry with locationId 5 gets all five handlers. One with locationId
                // -1 keeps the null listeners set above, so taps on it do nothing.
                if (favourite.locationId != -1) {
                    // Each handler calls the callback captured at bind time. A callback that was
                    // null at bind therefore stays a no-op for this row until its next bind.
                    binding.cardLayout.setOnSingleClickListener {
                        onItemClick?.invoke(favourite)
                    }

                    binding.editButton.setOnSingleClickListener {
                        onEditClick?.invoke(favourite)
                    }

                    binding.deleteText.setOnSingleClickListener {
                        onDeleteClick?.invoke(favourite, position)
                    }

                    binding.copyButton.setOnSingleClickListener {
                        onCopyClick?.invoke(favourite)
                    }

                    binding.shareButton.setOnSingleClickListener {
                        onShareClick?.invoke(favourite)
                    }
                }

                // zoneName serves as the title and is also the field getItemViewType checks for ad
                // placeholders.
                binding.titleText.text = it.zoneName
                binding.addressText.text = it.address

            }

        }

    }

    /**
     * These are assigned by the caller, and null makes the matching action do nothing. They are
     * read at bind time, not at click time.
     */
    var onEditClick: ((FavouriteLocationEntity) -> Unit)? = null
    var onItemClick: ((FavouriteLocationEntity) -> Unit)? = null
    /**
     * Receives the entry and the position its row had when last bound.
     */
    var onDeleteClick: ((FavouriteLocationEntity, Int) -> Unit)? = null
    var onShareClick: ((FavouriteLocationEntity) -> Unit)? = null
    var onCopyClick: ((FavouriteLocationEntity) -> Unit)? = null




    /**
     * An ad slot holder with no state of its own; onBindViewHolder fills its contentLayout
     * directly.
     */
    inner class AdsViewHolder(val binding: ItemAdsNativeSmallFavouritesBinding) :
        RecyclerView.ViewHolder(binding.root) {}


}
