/*
 * Runs a four-page onboarding pager that only the button can advance, moving the dot indicators
 * and filling one shared ad frame below the pager with a native ad for each page. initView starts
 * native loads for pages 1 to 3 up front and caches them in the three nullable fields, and the
 * page-change callback renders the cached ad when its page is selected. Page 0's ad is instead
 * requested when that page is selected and is rendered straight from the load callback. On the
 * last page the button may show the intro interstitial, then openNextScreen records a preference
 * flag and routes to the permission screen or the main screen. Two home native ads are also
 * preloaded into AdsConfig for later screens.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.intro

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.nativead.NativeAd
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityIntroBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.GuideModel
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.gone
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.isNetworkAvailable
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.visible
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.home.MainActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.permission.PermissionActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import tasks.ActivityTask
import home.helpers.ScaleFadeTransformer

@AndroidEntryPoint
class IntroActivity : Hilt_IntroActivity<ActivityIntroBinding>() {

    private lateinit var adapter: IntroAdapter
    /**
     * Ad unit strings indexed by page position, since loadNative reads nativeIntroTexts[index];
     * they are filled before the coroutine and the page callback can call loadNative, and that
     * order must hold or the lookup goes out of bounds.
     */
    private val nativeIntroTexts = ArrayList<String>()

    /**
     * Cached ads for pages 1, 2 and 3, set only by loadNative's success callback; while one is
     * still null, selecting its page leaves the frame showing whatever it already held.
     */
    private var nativeAdIntro2: NativeAd? = null
    private var nativeAdIntro3: NativeAd? = null
    private var nativeAdIntro4: NativeAd? = null

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Entries are added in page order, so list position 0 to 3 matches the defaultIndex
        // offsets used in the callbacks below.
        val list = ArrayList<GuideModel>()

        list.add(
            GuideModel(
                R.drawable.ic_slide_intro1,
                getString(R.string.title1),
                getString(R.string.content1)
            )
        )

        list.add(
            GuideModel(
                R.drawable.ic_slide_intro2_full_ads,
                getString(R.string.title2),
                getString(R.string.content2)
            )
        )

        list.add(
            GuideModel(
                R.drawable.ic_slide_intro3,
                getString(R.string.title3),
                getString(R.string.content3)
            )
        )

        list.add(
            GuideModel(
                R.drawable.ic_slide_intro4_full_ads,
                getString(R.string.title_4),
                getString(R.string.content4)
            )
        )

        adapter = IntroAdapter(this, list)

        binding.viewPager2.adapter = adapter

        // With clipping off, neighbouring pages can be drawn outside the current page's bounds,
        // and a limit of 4 keeps all four pages created at once.
        binding.viewPager2.clipToPadding = false
        binding.viewPager2.clipChildren = false
        binding.viewPager2.offscreenPageLimit = 4
        // ViewPager2's first child is its internal RecyclerView, which is where the overscroll
        // mode has to be set.
        binding.viewPager2.getChildAt(0).overScrollMode = View.OVER_SCROLL_ALWAYS
        // Built here but only installed on the pager further down.
        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(0))
        compositePageTransformer.addTransformer(ScaleFadeTransformer(1))

        // Order must match page positions: for example, loadNative(2) requests the unit from
        // native_intro3.
        nativeIntroTexts.add(getString(R.string.native_intro1)) // Intro 1
        nativeIntroTexts.add(getString(R.string.native_intro2)) // Intro 2
        nativeIntroTexts.add(getString(R.string.native_intro3)) // Intro 3
        nativeIntroTexts.add(getString(R.string.native_intro4)) // Intro 4

        // loadNative has no suspending calls, so this block runs straight through on the main
        // thread and only starts requests. Each condition repeats the one in the matching
        // onPageSelected branch, so an ad is fetched only for pages that would show it; each call
        // also makes the frame visible and enables the button.
        lifecycleScope.launch {
            if (AdsConfig.isAdShowing && Admob.getInstance().isInterstitialReady) {
                loadNative(defaultIndex + 1)
            } //1
            if (AdsConfig.isNativeIntro3Enabled) {
                loadNative(defaultIndex + 2)
            } // 2
            if (AdsConfig.isNativeIntro4Enabled && Admob.getInstance().isInterstitialReady) {
                loadNative(defaultIndex + 3)
            } // 3
        }

        val handler = Handler(Looper.getMainLooper())
        // Schedules ActivityTask on the main thread 5000 ms after initView.
        handler.postDelayed(ActivityTask(this, 0), 5000)

        // The interstitial is loaded only when it is enabled, none is cached yet and consent
        // allows requests; the last page reads AdsConfig.interstitialAd when showing it.
        if (AdsConfig.isInterIntroEnabled && AdsConfig.interstitialAd == null && ConsentHelper.getInstance(
                this
            ).consentInformation.canRequestAds()
        ) {
            AdsConfig.loadInterIntro(this)
        }

        binding.viewPager2.setPageTransformer(compositePageTransformer)
        // Swiping is off, so page changes come only from the button handler, which also sets the
        // dots itself.
        binding.viewPager2.isUserInputEnabled = false

        binding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Each branch sets the four dots and then chooses the frame state. Branches 1 and 3
            // hide it with gone, which collapses its space, while branch 2 uses INVISIBLE, which
            // keeps the space reserved.
            override fun onPageSelected(position: Int) { // 0 = intro1 ; 1 = intro2;  2 = intro3;  3=intro4
                when (position) {
                    defaultIndex -> {
                        binding.view1.setImageResource(R.drawable.ic_view_select)
                        binding.view2.setImageResource(R.drawable.ic_view_un_select)
                        binding.view3.setImageResource(R.drawable.ic_view_un_select)
                        binding.view4.setImageResource(R.drawable.ic_view_un_select)
                        // Page 0 requests a fresh ad each time it is selected rather than using a
                        // cache.
                        if (AdsConfig.isNativeIntro1Enabled) {
                            loadNative(defaultIndex)
                        } else {
                            binding.frNativeAds.gone()
                        }
                    }

                    defaultIndex + 1 -> {
                        binding.view1.setImageResource(R.drawable.ic_view_un_select)
                        binding.view2.setImageResource(R.drawable.ic_view_select)
                        binding.view3.setImageResource(R.drawable.ic_view_un_select)
                        binding.view4.setImageResource(R.drawable.ic_view_un_select)
                        // If the condition holds but nativeAdIntro2 has not loaded yet, the frame
                        // stays visible with its previous content.
                        if (AdsConfig.isAdShowing && Admob.getInstance().isInterstitialReady) {
                            binding.frNativeAds.visible()
                            nativeAdIntro2?.also {
                                binding.frNativeAds.visibility = View.VISIBLE
                                showNativeAd(this@IntroActivity, it)
                            }
                        } else {
                            binding.frNativeAds.gone()
                        }
                    }

                    defaultIndex + 2 -> {
                        binding.view1.setImageResource(R.drawable.ic_view_un_select)
                        binding.view2.setImageResource(R.drawable.ic_view_un_select)
                        binding.view3.setImageResource(R.drawable.ic_view_select)
                        binding.view4.setImageResource(R.drawable.ic_view_un_select)
                        if (AdsConfig.isNativeIntro3Enabled) {
                            nativeAdIntro3?.also {
                                binding.frNativeAds.visibility = View.VISIBLE
                                showNativeAd(this@IntroActivity, it)
                            }
                        } else {
                            binding.frNativeAds.visibility = View.INVISIBLE
                        }
                    }

                    defaultIndex + 3 -> {
                        binding.view1.setImageResource(R.drawable.ic_view_un_select)
                        binding.view2.setImageResource(R.drawable.ic_view_un_select)
                        binding.view3.setImageResource(R.drawable.ic_view_un_select)
                        binding.view4.setImageResource(R.drawable.ic_view_select)
                        if (AdsConfig.isNativeIntro4Enabled && Admob.getInstance().isInterstitialReady) {
                            binding.frNativeAds.visible()
                            nativeAdIntro4?.also {
                                binding.frNativeAds.visibility = View.VISIBLE
                                showNativeAd(this@IntroActivity, it)
                            }
                        } else {
                            binding.frNativeAds.gone()
                        }
                    }
                }
            }
        })

        // Each click advances one page. The pager's page callback then handles the ad frame, so
        // this handler only updates the button text and the dots.
        binding.tvGetStart.setOnSingleClickListener {
            when (binding.viewPager2.currentItem) {
                defaultIndex -> {
                    binding.viewPager2.currentItem = 1
                    binding.tvGetStart.text = getString(R.string.string_next)
                    binding.view1.setImageResource(R.drawable.ic_view_un_select)
                    binding.view2.setImageResource(R.drawable.ic_view_select)
                    binding.view3.setImageResource(R.drawable.ic_view_un_select)
                    binding.view4.setImageResource(R.drawable.ic_view_un_select)
                }

                defaultIndex + 1 -> {
                    binding.viewPager2.currentItem = 2
                    binding.tvGetStart.text = getString(R.string.string_next)
                    binding.view1.setImageResource(R.drawable.ic_view_un_select)
                    binding.view2.setImageResource(R.drawable.ic_view_un_select)
                    binding.view3.setImageResource(R.drawable.ic_view_select)
                    binding.view4.setImageResource(R.drawable.ic_view_un_select)
                }

                defaultIndex + 2 -> {
                    binding.viewPager2.currentItem = 3
                    binding.tvGetStart.text = getString(R.string.string_next)
                    binding.view1.setImageResource(R.drawable.ic_view_un_select)
                    binding.view2.setImageResource(R.drawable.ic_view_un_select)
                    binding.view3.setImageResource(R.drawable.ic_view_un_select)
                    binding.view4.setImageResource(R.drawable.ic_view_select)
                }

                // The interstitial runs only when it is ready, enabled and Constant.canShowAds
                // allows it; every other path navigates at once.
                defaultIndex + 3 -> {
                    if (binding.viewPager2.currentItem == 3) {
                        if (Admob.getInstance().isInterstitialReady) {
                            if (AdsConfig.isInterIntroEnabled) {
                                if (Constant.canShowAds(this)) {
                                    Admob.getInstance().showIntroInterstitial(
                                        this,
                                        AdsConfig.interstitialAd,
                                        object : AdCallback() {
                                            // Navigation waits for the ad to close. The cached ad
                                            // is then cleared, so a later intro run's check in
                                            // initView sees null and loads a new one.
                                            override fun onAdClosed() {
                                                openNextScreen(this@IntroActivity)
                                                AdsConfig.interstitialAd = null
                                            }
                                        })
                                } else {
                                    openNextScreen(this)
                                }
                            } else {
                                openNextScreen(this)
                            }
                        } else {
                            openNextScreen(this)
                        }
                    } else {
                        binding.viewPager2.currentItem += 1
                    }
                }
            }
        }

        // These fill AdsConfig for later screens and do not touch this screen's frame.
        preloadNativeHome1()
        preloadNativeHome2()
    }

    @SuppressLint("SetTextI18n")
    private fun loadNative(index: Int) {
        binding.frNativeAds.visibility = View.VISIBLE
        if (isNetworkAvailable() && ConsentHelper.getInstance(this).consentInformation.canRequestAds()) {
            // The button is enabled on every path, so the intro can be finished whether or not an
            // ad loads.
            binding.tvGetStart.isEnabled = true
            Admob.getInstance()
                .loadNativeAd(object : NativeCallback() {
                    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                        // Dispatch uses the index captured at call time, not the page showing when
                        // the ad arrives, so a page 0 result is drawn into the frame whichever
                        // page is current.
                        when (index) {
                            defaultIndex -> {
                                binding.tvGetStart.isEnabled = true
                                // Clearing first means a repeat visit to page 0 replaces its old
                                // ad view instead of stacking a second one.
                                binding.frNativeAds.removeAllViews()
                                val adView = AdsConfig.inflateNativeAdView(
                                    this@IntroActivity,
                                    R.layout.layout_native_intro_button_bot,
                                    R.layout.layout_native_button_top_full_ads
                                )
                                binding.frNativeAds.addView(adView)
                                Admob.getInstance().populateNativeAd(nativeAd, adView)
                            }

                            defaultIndex + 1 -> {
                                nativeAdIntro2 = nativeAd
                            }

                            defaultIndex + 2 -> {
                                nativeAdIntro3 = nativeAd
                            }

                            defaultIndex + 3 -> {
                                nativeAdIntro4 = nativeAd
                            }
                        }
                    }

                    override fun onAdFailedToLoad() {
                        // Clears the frame so a previously attached ad view does not remain.
                        // Only page 0's load renders into the frame; a failed preload for pages 1
                        // to 3 leaves the ad that is showing.
                        if (index == defaultIndex) {
                            binding.frNativeAds.removeAllViews()
                        }
                    }
                }, this, nativeIntroTexts[index]
                )
        } else {
            binding.tvGetStart.isEnabled = true
            // With no network or no consent the frame collapses, and the button stays usable.
            binding.frNativeAds.gone()
        }
    }

    /**
     * Loads only while AdsConfig.nativeAdHome1 is empty, so repeated calls do not stack requests;
     * a failed load leaves it null, and the next call retries.
     */
    private fun preloadNativeHome1() {
        if (AdsConfig.nativeAdHome1 == null && isNetworkAvailable() && ConsentHelper.getInstance(this).consentInformation.canRequestAds()) {
            Admob.getInstance()
                .loadNativeAd(object : NativeCallback() {
                    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                        AdsConfig.nativeAdHome1 = nativeAd
                    }

                    override fun onAdFailedToLoad() {}

                    // Clears the cached ad and tries loading again
                    override fun onAdImpression() {
                        // After the cached ad is seen it is dropped, and the recursive call passes
                        // the null check to fetch a replacement.
                        AdsConfig.nativeAdHome1 = null
                        preloadNativeHome1()
                    }
                }, this, getString(R.string.native_home1))
        }
    }

    private fun preloadNativeHome2() {
        if (AdsConfig.nativeAdHome2 == null && isNetworkAvailable() && ConsentHelper.getInstance(this).consentInformation.canRequestAds()) {
            Admob.getInstance()
                .loadNativeAd(object : NativeCallback() {
                    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                        AdsConfig.nativeAdHome2 = nativeAd
                    }

                    override fun onAdFailedToLoad() {}

                    // Clears the cached ad and tries loading again
                    override fun onAdImpression() {
                        // Same refresh as for home ad 1: clearing first lets the recursive call
                        // pass its null check.
                        AdsConfig.nativeAdHome2 = null
                        preloadNativeHome2()
                    }
                }, this, getString(R.string.native_home2))
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityIntroBinding =
        ActivityIntroBinding.inflate(layoutInflater)

    companion object {
        // Page positions are written as offsets from this zero, so the cases cover positions 0 to
        // 3.
        private const val defaultIndex = 0

        private fun openNextScreen(activity: IntroActivity) {
            // Shared preferences file named after the package; apply writes in the background, so
            // the flag is set in memory before this method reads the same file again.
            val mPrefs = activity.getSharedPreferences(activity.packageName, MODE_PRIVATE)
            val editor = mPrefs.edit()
            editor.putBoolean("KEY_OPEN_FIRST_CLICK2", true)
            editor.apply()
            // KEY_OPEN_FIRST_CLICK3 defaults to false, so while it is unset the user goes to
            // PermissionActivity, and once it is true, to MainActivity.
            val permissionStepDone = activity.getSharedPreferences(activity.packageName, MODE_PRIVATE)
                .getBoolean("KEY_OPEN_FIRST_CLICK3", false)
            if (!permissionStepDone) {
                val intent = Intent(activity, PermissionActivity::class.java)
                activity.startActivity(intent)
                // Finishing this activity keeps the back button from returning to the intro.
                activity.finish()
            } else {
                val intent = Intent(activity, MainActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }
        }

        // Inflates a new ad view on every call, so returning to a page rebuilds the view around
        // the same cached NativeAd.
        fun showNativeAd(activity: IntroActivity, nativeAd: NativeAd) {
            val frameLayout = activity.binding.frNativeAds
            val adView = AdsConfig.inflateNativeAdView(
                activity,
                R.layout.layout_native_intro_button_bot,
                R.layout.layout_native_button_top_full_ads
            )
            // Clearing first replaces the previous page's ad instead of stacking on it.
            frameLayout.removeAllViews()
            frameLayout.addView(adView)
            Admob.getInstance().populateNativeAd(nativeAd, adView)
        }
    }

}
