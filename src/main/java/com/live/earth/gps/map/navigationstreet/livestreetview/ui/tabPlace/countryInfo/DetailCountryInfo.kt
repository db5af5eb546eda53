/*
 * Shows one country's details, which arrive as JSON in the "ITEM_COUNTRY" intent extra, together
 * with an optional native ad and a horizontal list of bordering countries. initView first fills
 * the ad container, either by reusing the ad object cached in AdsConfig.nativeAdAll or by loading
 * a new one. It then parses the extra. If the extra is missing or does not parse, initView returns
 * early, so the back-button listener, the text fields, the flag and the border list are all left
 * unset. Border entries come from the entity's listBorder, filtered by the names in its borders,
 * and are handed to BorderCountryAdapter.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.countryInfo

import android.util.Log
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.CountryInfoEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityDetailCountryInfoBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.gone
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.isNetworkAvailable
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.parseJson
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.visible
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.countryInfo.adapter.BorderCountryAdapter
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.BorderCountryModel
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

class DetailCountryInfo : BaseActivity<ActivityDetailCountryInfoBinding>() {
    /**
     * Null until initView parses the extra. Once set, it is never null again, so the safe calls
     * below always reach the entity's fields.
     */
    var countryInfo: CountryInfoEntity? = null

    /**
     * Filled only by the matching loop in initView, then passed to the adapter through setData.
     */
    private val borderCountries: ArrayList<BorderCountryModel> = ArrayList()

    /**
     * Built lazily on its first use in initView, with this activity passed to the adapter.
     */
    private val borderAdapter by lazy {
        BorderCountryAdapter(this@DetailCountryInfo)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityDetailCountryInfoBinding {
        return ActivityDetailCountryInfoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        if (AdsConfig.isNativeDetailCountryInfoEnabled) {
            // An ad object already held in AdsConfig.nativeAdAll is bound directly. A new
            // request is made only when it is null.
            if (AdsConfig.nativeAdAll == null) {
                // A fresh ad is requested only when both network and ad consent are available.
                // Otherwise the container is emptied and hidden.
                if (this.isNetworkAvailable() && ConsentHelper.getInstance(this).consentInformation.canRequestAds()) {
                    Admob.getInstance().loadNativeAd(
                        object : NativeCallback() {
                            override fun onNativeAdLoaded(ad: NativeAd?) {
                                var adView: NativeAdView
                                // Which layout is used depends on interstitial readiness. When an
                                // interstitial is ready, the full-ads layout is used; otherwise
                                // the normal layout is used. The cached-ad branch below applies
                                // the same rule.
                                if (Admob.getInstance().isInterstitialReady()) adView =
                                    LayoutInflater.from(this@DetailCountryInfo)
                                        .inflate(R.layout.layout_native_small_media_full_ads, null) as NativeAdView
                                else adView = LayoutInflater.from(this@DetailCountryInfo)
                                    .inflate(R.layout.layout_native_small_media_normal, null) as NativeAdView
                                // Clearing the container first keeps exactly one ad view inside
                                // frAds.
                                binding.frAds.removeAllViews()
                                binding.frAds.addView(adView)
                                Admob.getInstance().populateNativeAd(ad, adView)
                            }

                            override fun onAdFailedToLoad() {
                                // On failure the container is emptied but stays visible, unlike
                                // the branch without network or consent, which also hides it.
                                binding.frAds.removeAllViews()
                            }
                        },
                        this,
                        getString(R.string.native_all)
                    )
                } else {
                    binding.frAds.removeAllViews()
                    binding.frAds.gone()

                }
            } else {
                val adView: NativeAdView =
                    if (Admob.getInstance().isInterstitialReady()) LayoutInflater.from(this)
                        .inflate(
                            R.layout.layout_native_small_media_full_ads,
                            null
                        ) as NativeAdView
                    else LayoutInflater.from(this).inflate(
                        R.layout.layout_native_small_media_normal,
                        null
                    ) as NativeAdView
                binding.frAds.removeAllViews()
                binding.frAds.addView(adView)
                Admob.getInstance().populateNativeAd(AdsConfig.nativeAdAll, adView)
            }
        } else {
            // With this placement disabled, the whole rlNative block is hidden, not just frAds.
            binding.rlNative.gone()
        }
        val json = intent.getStringExtra("ITEM_COUNTRY")
        if (json != null) {
            // If parseJson returns null, the elvis return leaves initView before countryInfo is
            // assigned.
            countryInfo = json.parseJson(CountryInfoEntity::class.java) ?: return
        } else {
            return
        }
        // Every path ends in finish(). The interstitial is only attempted when network, consent,
        // Admob.getInstance().isInterstitialReady() and the ad interval all allow it, and both callback overrides also call
        // finish().
        binding.imgBackView.setOnSingleClickListener {
            if (AdsConfig.isInterDetailCountryInfoEnabled) {
                if (Constant.isNetworkAvailable(this) && ConsentHelper.getInstance(this).consentInformation.canRequestAds() && Admob.getInstance().isInterstitialReady() && AdsConfig.isAdIntervalElapsed(this)) {
                    Admob.getInstance().showInterstitial(
                        this,
                        this.getString(R.string.inter_detail_countryInfo),
                        object : AdCallback() {
                            override fun onAdClosed() {
                                finish()
                            }

                            override fun onAdFailedToLoad() {
                                finish()
                            }
                        })
                } else {
                    finish()
                }
            } else {
                finish()
            }
        }
        binding.tvCountryName.text = countryInfo?.countryName
        Glide.with(this)
            .load(countryInfo?.imgFlag)
            .into(binding.ivFlag)
        binding.tvAbbreviation.text = countryInfo?.abbreviation
        // toString() runs on a nullable result, so a null population is shown as the text "null".
        binding.tvPopulation.text = countryInfo?.population.toString()
        binding.tvCapital.text = countryInfo?.capital
        binding.tvDemonym.text = countryInfo?.demonym
        // The name and symbol are joined with a dash, for example "Euro" and "€" give "Euro - €".
        // A missing part prints as "null".
        binding.tvCurrency.text = "${countryInfo?.currencyName} - ${countryInfo?.currencySymbol}"
        binding.tvRegion.text = countryInfo?.region
        binding.tvTimezone.text = countryInfo?.timezone
        binding.tvCallingCode.text = countryInfo?.callingCode
        // Keep only the entries whose name appears in this country's border list
        countryInfo?.listBorder?.forEach { borderCountry ->
            this.countryInfo?.borders?.forEach { border ->
                if (borderCountry.nameBorder == border) {
                    // Every listBorder entry is compared with every name in borders. With 3
                    // entries and 2 names, that makes 6 comparisons. If a name appears twice in
                    // borders, the matching entry is added twice.
                    borderCountries.add(borderCountry)
                }
            }
        }
        Log.d("CountryInfoLog", "initView:$borderCountries")
        // The border section is shown only when at least one entry matched.
        if (borderCountries.isEmpty()) {
            binding.lnBorder.gone()
        } else {
            binding.lnBorder.visible()
        }
        borderAdapter.apply {
            binding.rcvBorderCountry.apply {
                // A horizontal layout makes the border countries scroll sideways in a single row.
                layoutManager =
                    LinearLayoutManager(this@DetailCountryInfo, LinearLayoutManager.HORIZONTAL, false)
                setHasFixedSize(true)
                adapter = borderAdapter
            }
            // The data is passed only after the RecyclerView has its layout manager and this
            // adapter attached.
            setData(borderCountries)
        }
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
