/*
 * Shows a list of the app's languages with an optional native ad above it. initView first settles
 * the ad slot: it is hidden when the config flag is off, filled from the shared ad held in
 * AdsConfig.nativeAdAll when that is set, and otherwise loaded on demand. The list adapter keeps
 * the highlighted position, which starts at the current language and moves when an item is tapped.
 * The back and done buttons are handed to LanguageSettingClickListener with codes 0 and 1.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.language

import app.language.listeners.LanguageSettingClickListener
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.nativead.NativeAd
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityLanguageSettingBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.isNetworkAvailable
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.setGone
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Language
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

class LanguageSettingActivity :
    BaseActivity<ActivityLanguageSettingBinding>() {

    override fun initView() {
        if(!AdsConfig.isNativeLanguageSettingEnabled){
            binding.frNativeAds.removeAllViews()
            binding.frNativeAds.setGone()
        }else{
            if(AdsConfig.nativeAdAll == null){
                // A new ad is requested only when the device is online and consent allows ad
                // requests; if either check fails, the slot is cleared and hidden rather than left
                // empty on screen.
                if(this.isNetworkAvailable() && ConsentHelper.getInstance(this@LanguageSettingActivity).consentInformation.canRequestAds()){
                    Admob.getInstance().loadNativeAd(object : NativeCallback()  {
                        override fun onAdFailedToLoad() {
                            // On a failed load the container is emptied but stays visible.
                            binding.frNativeAds.removeAllViews()
                        }

                        override fun onNativeAdLoaded(nativeAd: NativeAd) {
                            val adView = AdsConfig.inflateNativeAdView(
                                this@LanguageSettingActivity, R.layout.layout_native_small_media_normal,
                                R.layout.layout_native_small_media_full_ads)
                            // The container is cleared before adding, so it holds at most one ad
                            // view.
                            binding.frNativeAds.removeAllViews()
                            binding.frNativeAds.addView(adView)
                            Admob.getInstance().populateNativeAd(nativeAd, adView)
                        }
                    },this, getString(R.string.native_all))
                }else{
                    binding.frNativeAds.removeAllViews()
                    binding.frNativeAds.setGone()
                }
            }else{
                // Reuse the native ad that is already loaded
                val adView = AdsConfig.inflateNativeAdView(
                    this@LanguageSettingActivity, R.layout.layout_native_small_media_normal,
                    R.layout.layout_native_small_media_full_ads)
                binding.frNativeAds.removeAllViews()
                binding.frNativeAds.addView(adView)
                Admob.getInstance().populateNativeAd(AdsConfig.nativeAdAll , adView)
            }
        }


        binding.recLanguages.layoutManager = LinearLayoutManager(this@LanguageSettingActivity)

        val list = Language.values().toList()
        // The click lambda reads the adapter property, which is assigned by the time any item can
        // be tapped. A tap only moves the highlight to the tapped language's position and redraws
        // the list.
        adapter = LanguageAdapter(
            this@LanguageSettingActivity,
            list,
            { language, _ -> adapter.selectedPosition = language.position; adapter.notifyDataSetChanged() })

        // The current language is highlighted before the adapter is attached to the list.
        adapter.selectedPosition = Language.current.position
        adapter.notifyDataSetChanged()

        binding.recLanguages.adapter = adapter
        binding.ivBack.setOnClickListener(LanguageSettingClickListener(this, 0))

        binding.ivDone.setOnClickListener(LanguageSettingClickListener(this, 1))
    }

    /**
     * It is lateinit, so reading it before initView assigns it throws.
     */
    lateinit var adapter: LanguageAdapter

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityLanguageSettingBinding {
        return ActivityLanguageSettingBinding.inflate(layoutInflater)
    }
}
