/*
 * Lets the user pick a country and then one of its cities, and on search opens the STD code
 * content for that city. The country spinner is filled from Constant.listCountry. Each country
 * pick rebuilds the city spinner's adapter from that country's city list. Each city pick stores
 * the row's code and name in fields that the search button reads later. initView wires this up in
 * order: ad setup, back button, country spinner, then the city listeners. A native ad is requested
 * only when the remote flag, network, consent and interstitial readiness all allow it, and its
 * visibility is rechecked when a city is picked and when the window regains focus.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.stdCode

import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.base.createSpinnerAdapter
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityStdCodeBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.SpinnerItemSelectListener
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.showStdCodesContent
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.Country
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.Spin
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.BackToHomeDialog
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.SharePrefUtils
import com.nlbn.ads.nativeadvance.NativeAdmobPlugin
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

class STDCodeActivity : BaseActivity<ActivityStdCodeBinding>() {
    /**
     * Gates the ad recheck in onWindowFocusChanged; it starts false.
     */
    private var isAdLoaded = false
    /**
     * Code string of the selected city row. The city listener writes it and the search button
     * parses it to Int, so the placeholder row gives "-1" and therefore -1.
     */
    private var selectedStdCode: String = ""
    /**
     * Id of the selected country as a string, taken from the country Spin item, or "" when the
     * item has no id.
     */
    private var selectedCountryId: String = ""
    /**
     * Display name of the selected city row, passed to showStdCodesContent as nameCountry.
     */
    private var selectedAreaName: String = ""

    /**
     * BaseActivity uses this to create the view binding that the rest of the class reads through
     * binding.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityStdCodeBinding {
        return ActivityStdCodeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The native ad is requested only if this flag, network access, consent to request ads and
        // a ready interstitial all hold. If any one fails, rlNative is hidden instead.
        if (AdsConfig.isNativeStdCodesEnabled) {
            if (isNetworkAvailable() && ConsentHelper.getInstance(this).consentInformation.canRequestAds()
                && Admob.getInstance().isInterstitialReady()
            ) {
                val nativeConfig = NativeAdmobPlugin.NativeConfig().apply {
                    adUnitId = getString(R.string.native_noMedia_stdCodes)
                    // The remote config value is a Long, and toInt turns it into the Int refresh
                    // interval the config expects.
                    refreshSeconds = FirebaseRemoteConfig.getInstance()
                        .getLong(Constant.NATIVE_CONFIG_KEY).toInt()
                }


                // Inflated without a parent. loadNativeAdvance receives it together with the
                // fr_native_ads container and the shimmer view, both found by id.
                val nativeAdView = LayoutInflater.from(this)
                    .inflate(R.layout.layout_native_no_media, null) as NativeAdView

                Admob.getInstance().loadNativeAdvance(
                    this@STDCodeActivity, nativeAdView, findViewById<ViewGroup>(R.id.fr_native_ads),
                    findViewById<ViewGroup>(R.id.shimmer),
                    nativeConfig
                )

            } else {
                hideAds(binding.rlNative)
            }
        } else {
            hideAds(binding.rlNative)
        }

        // Each back path finishes the activity and increments a stored click counter. When an
        // interstitial is ready and the counter is even, BackToHomeDialog is shown first, and the
        // finish and increment happen in its callback. Example: counts 0, 2 and 4 show the dialog,
        // while 1 and 3 finish directly.
        binding.imgBackView.setOnSingleClickListener {
            val isInterAvailable = Admob.getInstance().isInterstitialReady()
            if (isInterAvailable) {
                if (SharePrefUtils.getBackHomeClickCount(this@STDCodeActivity) % 2 == 0) {
                    BackToHomeDialog.show(this@STDCodeActivity, supportFragmentManager) {
                        finish()
                        SharePrefUtils.incrementBackHomeClickCount(this)
                    }
                } else {
                    finish()
                    SharePrefUtils.incrementBackHomeClickCount(this)
                }
            } else {
                // With no interstitial ready the counter still increments, so these exits also
                // shift the even/odd pattern used above.
                finish()
                SharePrefUtils.incrementBackHomeClickCount(this)

            }
        }


        addListSpinnerCountry()

        // Order matters: setUpCitySpinner installs a second listener on the same city spinner, so
        // only the one set last stays active.
        setCitySelectListener()

        setUpCitySpinner()

        // The code is read at click time, so it reflects whichever city row was selected last.
        // That includes a city kept from an earlier country when the new country id matched no
        // branch.
        binding.btnSearch.setOnClickListener {
            showStdCodesContent(
                this,
                selectedStdCode.toInt(),
                nameCountry = selectedAreaName
            )
        }
    }

    /**
     * Rechecks the native ad area when the window regains focus, but only once isAdLoaded is true.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (isAdLoaded && hasFocus) {
            Log.d("ttn", "onWindowFocusChanged")
            checkShowAds(binding.rlNative, AdsConfig.isNativeStdCodesEnabled)
        }
    }


    /**
     * Items are appended on each addListSpinnerCountry call, never cleared. The adapter receives a
     * separate list made by toMutableList.
     */
    private val countrySpinnerItems = mutableListOf<Spin>()
    private fun addListSpinnerCountry() {
        val list: List<Country> = Constant.listCountry
        // Each Country becomes a Spin whose id is idCountry as a string, and the when below
        // matches on that string.
        list.forEach { countryData ->
            val spinnerItem = Spin(
                id = countryData.idCountry.toString(),
                value = countryData.nameCountry
            )
            countrySpinnerItems.add(spinnerItem)
        }

        val adapter = createSpinnerAdapter(countrySpinnerItems.toMutableList())
        binding.spinnerCountry.getSpinner().adapter = adapter
        binding.spinnerCountry.getSpinner().onItemSelectedListener =
            SpinnerItemSelectListener {
                // it is the selected position, and the item is read back from the adapter rather
                // than from countrySpinnerItems.
                val spinData = binding.spinnerCountry.getSpinner().adapter
                    .getItem(it) as Spin
                selectedCountryId = spinData.id ?: ""
                Log.d("dncStd", "codeCountry: $selectedCountryId")
                // The country id picks the index into listCountry. Ids outside "0" to "4"
                // leave the previous city adapter in place, along with the previous city
                // selection.
                when (spinData.id) {
                    "0" -> {
                        // Country "0" gets no placeholder row, so its first city sits at position
                        // 0. The !! below throws if this country's city list is null.
                        val cities = Constant.listCountry[0].listCity
                        val spinnerCityItems = mutableListOf<Spin>()
                        cities!!.indices.forEach { index ->
                            val spinnerCityItem = Spin(
                                id = cities[index].id.toString(),
                                value = cities[index].name,
                                code = cities[index].code,
                            )
                            spinnerCityItems.add(spinnerCityItem)
                        }
                        val cityAdapter = createSpinnerAdapter(spinnerCityItems.toMutableList())
                        binding.spinnerCity.getSpinner().adapter = cityAdapter
                    }

                    "1" -> {
                        val cities = Constant.listCountry[1].listCity
                        val spinnerCityItems = mutableListOf<Spin>()
                        // Countries "1" to "4" start with a placeholder row whose id and code are
                        // "-1", so their cities are shifted by one. Example: the third city of
                        // listCountry[1] sits at position 3.
                        spinnerCityItems.add(
                            Spin(
                                id = "-1",
                                value = getString(R.string.txt_hint_select_option),
                                code = "-1",
                            )
                        )
                        cities!!.indices.forEach { index ->
                            val spinnerCityItem = Spin(
                                id = cities[index].id.toString(),
                                value = cities[index].name,
                                code = cities[index].code,
                            )
                            spinnerCityItems.add(spinnerCityItem)
                        }
                        val cityAdapter = createSpinnerAdapter(spinnerCityItems.toMutableList())
                        binding.spinnerCity.getSpinner().adapter = cityAdapter
                    }

                    "2" -> {
                        // Same construction as the "1" branch, reading listCountry[2].
                        val cities = Constant.listCountry[2].listCity
                        val spinnerCityItems = mutableListOf<Spin>()
                        spinnerCityItems.add(
                            Spin(
                                id = "-1",
                                value = getString(R.string.txt_hint_select_option),
                                code = "-1",
                            )
                        )
                        cities!!.indices.forEach { index ->
                            val spinnerCityItem = Spin(
                                id = cities[index].id.toString(),
                                value = cities[index].name,
                                code = cities[index].code,
                            )
                            spinnerCityItems.add(spinnerCityItem)
                        }
                        val cityAdapter = createSpinnerAdapter(spinnerCityItems.toMutableList())
                        binding.spinnerCity.getSpinner().adapter = cityAdapter
                    }

                    "3" -> {
                        // Same construction as the "1" branch, reading listCountry[3].
                        val cities = Constant.listCountry[3].listCity
                        val spinnerCityItems = mutableListOf<Spin>()
                        spinnerCityItems.add(
                            Spin(
                                id = "-1",
                                value = getString(R.string.txt_hint_select_option),
                                code = "-1",
                            )
                        )
                        cities!!.indices.forEach { index ->
                            val spinnerCityItem = Spin(
                                id = cities[index].id.toString(),
                                value = cities[index].name,
                                code = cities[index].code,
                            )
                            spinnerCityItems.add(spinnerCityItem)
                        }
                        val cityAdapter = createSpinnerAdapter(spinnerCityItems.toMutableList())
                        binding.spinnerCity.getSpinner().adapter = cityAdapter
                    }

                    "4" -> {
                        // Same construction as the "1" branch, reading listCountry[4].
                        val cities = Constant.listCountry[4].listCity
                        val spinnerCityItems = mutableListOf<Spin>()
                        spinnerCityItems.add(
                            Spin(
                                id = "-1",
                                value = getString(R.string.txt_hint_select_option),
                                code = "-1",
                            )
                        )
                        cities!!.indices.forEach { index ->
                            val spinnerCityItem = Spin(
                                id = cities[index].id.toString(),
                                value = cities[index].name,
                                code = cities[index].code,
                            )
                            spinnerCityItems.add(spinnerCityItem)
                        }
                        val cityAdapter = createSpinnerAdapter(spinnerCityItems.toMutableList())
                        binding.spinnerCity.getSpinner().adapter = cityAdapter
                    }
                }

            }
    }

    /**
     * Records the code and value of the selected city row, storing "" for either field when it is
     * null.
     */
    private fun setCitySelectListener() {
        Log.d("dncStd", "setCitySelectListener: ")
        binding.spinnerCity.getSpinner().onItemSelectedListener =
            SpinnerItemSelectListener {
                val spinData = binding.spinnerCity.getSpinner().adapter
                    .getItem(it) as Spin
                selectedStdCode = spinData.code ?: ""
                selectedAreaName = spinData.value ?: ""
            }


    }


    private fun setUpCitySpinner() {
        // Replaces the listener from setCitySelectListener and also refreshes the native ad
        binding.spinnerCity.getSpinner().onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // Stores code and name the same way setCitySelectListener does, and additionally
                // rechecks the native ad on every pick, placeholder row included.
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    Log.d("ttn", "onItemSelected")
                    checkShowAds(binding.rlNative, AdsConfig.isNativeStdCodesEnabled)
                    val spinData = binding.spinnerCity.getSpinner().adapter
                        .getItem(position) as Spin
                    selectedStdCode = spinData.code ?: ""
                    selectedAreaName = spinData.value ?: ""

                }

                // Only rechecks the ad. selectedStdCode and selectedAreaName keep their last
                // values.
                override fun onNothingSelected(parent: AdapterView<*>) {
                    Log.d("ttn", "onNothingSelected")
                    checkShowAds(binding.rlNative, AdsConfig.isNativeStdCodesEnabled)
                }
            }

        binding.spinnerCity.getSpinner().setOnTouchListener { view, motionEvent ->
            if (motionEvent?.action == MotionEvent.ACTION_UP) {
                // The dropdown opens on release, whichever row is selected (position 0 is the
                // placeholder row for countries 1 to 4).
                view?.performClick()
            }
            // Returning true consumes every touch event, so the spinner's own touch handling never
            // runs. The dropdown opens only through the performClick above.
            true
        }

        // Consumes every touch on the icon and calls its click once, on release.
        binding.spinnerCity.getBinding().includeSpinner.imgSpinner.setOnTouchListener { view, motionEvent ->
            if (motionEvent?.action == MotionEvent.ACTION_UP) {
                view?.performClick()
            }
            // As on the spinner, returning true keeps the icon's default touch handling from
            // running.
            true
        }
    }

    companion object {
        const val defaultPosition = 0
    }
}
