/*
 * Shows a two-page measurement screen with an optional native ad and a custom back button.
 * initView first decides whether to load the ad. It then wires the back button, whose dialog
 * depends on a saved click counter. Last it sets up the pager, with swiping turned off, so only
 * the two tab buttons change the page. The page-change callback keeps the tab styling in step, and
 * updateTabs holds that styling for both states.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.measurement

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityMeasurementBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.PageSelectedCallback
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.measurement.adapter.MeasurementPagerAdapter
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.BackToHomeDialog
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.SharePrefUtils
import com.nlbn.ads.nativeadvance.NativeAdmobPlugin
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class MeasurementActivity : BaseActivity<ActivityMeasurementBinding>() {
    private val viewModel: MeasurementViewModel by viewModel()
    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityMeasurementBinding {
        return ActivityMeasurementBinding.inflate(layoutInflater)
    }

    /**
     * Created lazily on first use in initView, and given the activity's fragment manager and
     * lifecycle.
     */
    private val pagerAdapter by lazy {
        MeasurementPagerAdapter(supportFragmentManager, lifecycle)
    }

    override fun initView() {
        // Each failed check hides the same container, so the ad loads only when the network is up,
        // consent allows ads, an interstitial is ready and the remote flag is on.
        if (isNetworkAvailable()) {
            val consentHelper = ConsentHelper.getInstance(this)
            if (consentHelper.consentInformation.canRequestAds()) {
                if (Admob.getInstance().isInterstitialReady) {
                    if (AdsConfig.isNativeMeasurementEnabled) {
                        val adView = LayoutInflater.from(this)
                            .inflate(R.layout.layout_native_no_media, null) as NativeAdView
                        NativeAdmobPlugin.NativeConfig().apply {
                            adUnitId = getString(R.string.native_noMedia_measurement)
                            // The remote-config Long is narrowed with toInt; a key with no value
                            // yields the library default of 0.
                            refreshSeconds = FirebaseRemoteConfig.getInstance().getLong(Constant.NATIVE_CONFIG_KEY).toInt()
                            // Called inside apply, so the last `this` argument is the NativeConfig
                            // just filled in, not the activity.
                            Admob.getInstance().loadNativeAdvance(
                                this@MeasurementActivity,
                                adView,
                                findViewById<ViewGroup>(R.id.fr_native_ads),
                                findViewById<ViewGroup>(R.id.shimmer),
                                this
                            )
                        }
                    } else {
                        hideAds(binding.rlNative)
                    }
                } else {
                    hideAds(binding.rlNative)
                }
            } else {
                hideAds(binding.rlNative)
            }
        } else {
            hideAds(binding.rlNative)
        }
        binding.imgBackView.setOnSingleClickListener {
            // On every other back press, show the back-to-home dialog before leaving
            if (Admob.getInstance().isInterstitialReady && SharePrefUtils.getBackHomeClickCount(this) % 2 == 0) {
                BackToHomeDialog.show(this, supportFragmentManager) {
                    finish()
                    SharePrefUtils.incrementBackHomeClickCount(this)
                }
            } else {
                finish()
                SharePrefUtils.incrementBackHomeClickCount(this)
            }
        }
        with(binding) {
            vpContainer.apply {
                adapter = pagerAdapter
                // With swiping off, setCurrentItem from the tab buttons is the only way pages
                // change here.
                isUserInputEnabled = false
                // Index 0 gets the distance styling, and every other index gets the area styling.
                registerOnPageChangeCallback(PageSelectedCallback {

                    if (it == 0) {
                        updateTabs(true)
                    } else {
                        updateTabs(false)
                    }
                })
            }
            tabFile.setOnSingleClickListener {
                // The styling is set before the switch, and the page callback then applies the
                // same state again.
                updateTabs(true)
                vpContainer.setCurrentItem(0)
            }
            tabFav.setOnSingleClickListener {
                updateTabs(false)
                vpContainer.setCurrentItem(1)
            }
        }

    }


    /**
     * true gives white text on tvTabFile over the distance background; false swaps the two text
     * colours and uses the area background.
     */
    private fun updateTabs(isDistancePage: Boolean) {
        with(binding) {
            if (isDistancePage) {
                tabAll.setBackgroundResource(R.drawable.bg_tab_distance_measurement)
                tvTabFile.setTextColor(getColor(R.color.white))
                tvTabFav.setTextColor(getColor(R.color.color_9299A3))
            } else {
                tabAll.setBackgroundResource(R.drawable.bg_tab_area_measurement)
                tvTabFile.setTextColor(getColor(R.color.color_9299A3))
                tvTabFav.setTextColor(getColor(R.color.white))
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
