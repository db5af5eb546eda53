/*
 * Shows the language picker: a vertical list of every Language value, a native ad container whose
 * content changes as the user picks a row, and back and done buttons. initView runs once and sets
 * everything up. The didSelect lambda handed to LanguageAdapter is the only way a tap reaches the
 * activity, and it both records the pick and decides which native ad to show. Ad state is shared
 * through AdsConfig fields, notably isAdLoadingPaused, which didSelect sets and onDestroy clears.
 * A delayed task is posted on the main looper in initView and withdrawn in onDestroy.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.language

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityLanguageBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.setGone
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Language
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import app.language.listeners.LanguageActivityClickListener
import tasks.ActivityTask

class LanguageActivity : BaseActivity<ActivityLanguageBinding>() {
    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityLanguageBinding {
        return ActivityLanguageBinding.inflate(layoutInflater, null, false)
    }

    override fun initView() {

        // With native language1 ads off, the container is emptied and set gone. Otherwise a preloaded
        // nativeAdLanguage1 is reused before any new request is made.
        if (AdsConfig.isNativeLanguage1Enabled) {

            // Null means nothing was preloaded. A request then needs both network and consent;
            // without either, the container is only emptied and is not hidden as in the disabled
            // branch.
            if (AdsConfig.nativeAdLanguage1 == null) {
                if (isNetworkAvailable() && ConsentHelper.getInstance(this@LanguageActivity).consentInformation.canRequestAds()) {

                    // The callbacks act on binding, so the load result replaces whatever the
                    // container holds, and a failure leaves it empty.
                    Admob.getInstance().loadNativeAd(
                        object : NativeCallback() {

                            override fun onAdFailedToLoad() {
                                binding.frNativeAds.removeAllViews()
                            }

                            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                                // Every native ad on this screen is inflated with this same pair
                                // of layouts.
                                val adView: NativeAdView =
                                    AdsConfig.inflateNativeAdView(
                                        this@LanguageActivity,
                                        R.layout.layout_native_intro_button_bot,
                                        R.layout.layout_native_button_top_full_ads
                                    )
                                // Cleared before adding, so the container holds at most one ad
                                // view.
                                binding.frNativeAds.removeAllViews()
                                binding.frNativeAds.addView(adView)
                                Admob.getInstance()
                                    .populateNativeAd(nativeAd, adView)
                            }
                        },
                        this,
                        getString(R.string.native_language1)
                    )


                } else
                    binding.frNativeAds.removeAllViews()
            } else {

                // The preloaded ad is shown here with no network or consent check.
                val adView: NativeAdView =
                    AdsConfig.inflateNativeAdView(
                        this@LanguageActivity,
                        R.layout.layout_native_intro_button_bot,
                        R.layout.layout_native_button_top_full_ads
                    )
                binding.frNativeAds.removeAllViews()
                binding.frNativeAds.addView(adView)
                Admob.getInstance()
                    .populateNativeAd(AdsConfig.nativeAdLanguage1, adView)
            }

        } else {
            // setGone collapses the container, unlike the offline branch, which only empties it.
            binding.frNativeAds.removeAllViews()
            binding.frNativeAds.setGone()
        }

        binding.recLanguage.layoutManager = LinearLayoutManager(this@LanguageActivity, LinearLayoutManager.VERTICAL, false)
        val languageList = Language.values().toList()

        // Stores lang.position, not pos, because LanguageAdapter highlights the row whose language.position
        // equals selectedPosition. It also undims btnDone from its initial 0.5 alpha.
        val didSelect = { lang: Language, pos: Int ->
            adapter.selectedPosition = lang.position
            adapter.notifyDataSetChanged()
            binding.btnDone.alpha = 1.0f
            binding.btnDone.isSelected = true

            if (!AdsConfig.isAdLoadingPaused && AdsConfig.nativeAdLanguageSelect != null) {
                // nativeAdLanguageSelect is shown at most once per activity. After that, isAdLoadingPaused
                // sends later selections to the fresh-load branch below.
                if (AdsConfig.isNativeLanguageSelectEnabled) {

                    // rlNative and the container are forced visible because the disabled path in
                    // initView may have set the container gone.
                    binding.rlNative.visibility = View.VISIBLE
                    binding.frNativeAds.visibility = View.VISIBLE
                    val adView: NativeAdView =
                        AdsConfig.inflateNativeAdView(
                            this@LanguageActivity,
                            R.layout.layout_native_intro_button_bot,
                            R.layout.layout_native_button_top_full_ads
                        )
                    binding.frNativeAds.removeAllViews()
                    binding.frNativeAds.addView(adView)
                    Admob.getInstance()
                        .populateNativeAd(AdsConfig.nativeAdLanguageSelect, adView)

                    // Set only after the view is populated, so a tap that finds the flag off does
                    // not use up the preloaded ad.
                    AdsConfig.isAdLoadingPaused = true
                } else {
                    binding.frNativeAds.removeAllViews()
                    // INVISIBLE rather than GONE keeps the container's space, so the list does not
                    // shift.
                    binding.frNativeAds.visibility = View.INVISIBLE

                }
            } else if (isNetworkAvailable() && ConsentHelper.getInstance(this@LanguageActivity).consentInformation.canRequestAds()) {
                // Reached on every tap after the preloaded select ad was used, so each such tap
                // starts its own request with the native_language_select id.
                if (AdsConfig.isNativeLanguageSelectEnabled) {
                    binding.frNativeAds.removeAllViews()
                    // A shimmer placeholder fills the container until onAdFailedToLoad() or onNativeAdLoaded() replaces it.
                    val inflate = LayoutInflater.from(this).inflate(
                        R.layout.custom_native_language_shimer, null
                    )
                    binding.frNativeAds.addView(inflate)

                    Admob.getInstance().loadNativeAd(
                        object : NativeCallback() {
                            override fun onAdFailedToLoad() {
                                // This also removes the shimmer, leaving the area blank.
                                binding.frNativeAds.removeAllViews()
                            }

                            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                                val adView: NativeAdView =
                                    AdsConfig.inflateNativeAdView(
                                        this@LanguageActivity,
                                        R.layout.layout_native_intro_button_bot,
                                        R.layout.layout_native_button_top_full_ads
                                    )

                                // Drops the shimmer before the real ad goes in.
                                binding.frNativeAds.removeAllViews()

                                binding.frNativeAds.addView(adView)
                                Admob.getInstance()
                                    .populateNativeAd(nativeAd, adView)
                            }
                        },
                        this,
                        getString(R.string.native_language_select)
                    )

                } else {

                    binding.frNativeAds.removeAllViews()
                }
            } else
                binding.frNativeAds.removeAllViews()

        }

       // didSelect reads the lateinit adapter property. It is assigned here, before any row can be
       // tapped, so the lambda never reads it uninitialized.
       adapter = LanguageAdapter(this, languageList, didSelect)

        // -1 means no row is highlighted on first display.
        adapter.selectedPosition = -1
        adapter.notifyDataSetChanged()
        // btnDone stays dimmed at 0.5 until a selection sets it to 1.0.
        binding.btnDone.alpha = 0.5f
        binding.recLanguage.adapter = adapter
        // ivBack and btnDone use the same listener class, told apart by the integer 0 or 1.
        binding.ivBack.setOnClickListener(
            LanguageActivityClickListener(
                this, 0
            )
        )

        // The main looper makes the task run on the UI thread.
        val handler = Handler(Looper.getMainLooper())
        val task = ActivityTask(this, 1)
        // Runs once after 5000 ms unless removed.
        handler.postDelayed(
            task,
            5000
        )
        // Kept so onDestroy can drop the task when the screen closes within the 5 s.
        hintHandler = handler
        hintTask = task
        binding.btnDone.setOnClickListener(
            LanguageActivityClickListener(
                this, 1
            )
        )


    }

    lateinit var adapter: LanguageAdapter
    private var hintHandler: Handler? = null
    private var hintTask: Runnable? = null


    /**
     * super runs first. removeCallbacks needs the same Runnable instance that was posted, hence
     * hintTask. Both fields are null if initView never ran, and the let then does nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        hintTask?.let { hintHandler?.removeCallbacks(it) }
        // Reset so a later LanguageActivity can show nativeAdLanguageSelect again.
        AdsConfig.isAdLoadingPaused = false

    }

}
