/*
 * Shows a searchable list of countries with their international dialing codes, kept in the app
 * database so later visits can skip the network. initView either binds the stored rows directly or
 * asks the view model to fetch countries and attaches initObserver. On success, initObserver
 * copies dial codes from the bundled CountryCodes.json onto the fetched countries by matching
 * names, rewrites the stored table and binds the adapter. Both paths attach the same item-click
 * dialog, and both the search icon and typing run the adapter's filter. A native ad is loaded or
 * hidden up front, and updateNativeAdVisibility hides it or re-checks it when told the keyboard
 * opened or closed.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.codeISD

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import androidx.core.view.inputmethod.MultiplexListener
import com.live.earth.gps.map.navigationstreet.livestreetview.network.model.CountryInfoModelItem
import androidx.activity.viewModels
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.database.UserDatabase
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.ISDCodesEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityCodeIsdBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.hideKeyboard
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.parseCountryCodeList
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.setGone
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.setVisible
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.showDialogIsdCode
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.countryInfo.CountryInfoViewModel
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.codeISD.adapter.ISDCodesAdapter
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.CountryCodeModelItem
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.BackToHomeDialog
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.live.earth.gps.map.navigationstreet.livestreetview.util.callAPI.Resource
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.SharePrefUtils
import com.nlbn.ads.nativeadvance.NativeAdmobPlugin
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import dagger.hilt.android.AndroidEntryPoint
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import java.io.BufferedReader
import java.io.IOException

@AndroidEntryPoint
class CodeISDActivity : Hilt_CodeISDActivity<ActivityCodeIsdBinding>() {
    /**
     * Stays null until rows are bound, so the search and click paths use safe calls and do nothing
     * before data arrives.
     */
    private var codeIsdAdapter: ISDCodesAdapter? = null
    private val viewModel: CountryInfoViewModel by viewModels()
    /**
     * Filled from the JSON asset inside the success branch; if the asset can't be read or parsed
     * it keeps its previous contents, starting out empty, and no dial codes are matched.
     */
    private var listCountryCode: ArrayList<CountryCodeModelItem> = ArrayList()
    /**
     * Reads a whole asset file as text, closing the reader through use; an IOException is printed
     * and turned into null, which the caller treats as having no code list.
     */
    private fun getJsonDataFromAsset(fileName: String): String? {
        return try {
            applicationContext.assets.open(fileName).bufferedReader().use(BufferedReader::readText)
        } catch (e: IOException) {
            e.printStackTrace()
            null

        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityCodeIsdBinding {
        return ActivityCodeIsdBinding.inflate(layoutInflater)
    }

    private fun initObserver() {

        // Only attached when the stored table is empty or its first row has no code, so this
        // branch is what builds the cache.
        viewModel.countries.observe(this) {
            when (it) {
                is Resource.Success -> {
                    binding.frameLoading.setGone()
                    val listCountry = it.data as ArrayList<CountryInfoModelItem>
                    val jsonFileString = getJsonDataFromAsset("CountryCodes.json")
                    Log.d("ttn", "jsonFileString :$jsonFileString")
                    jsonFileString?.parseCountryCodeList()?.let { codes ->
                        listCountryCode = codes
                    }
                    Log.d("ttn", "listCountry :$listCountry")
                    // Compares every fetched country with every JSON entry by exact common-name
                    // equality; if several entries share a name, the last one wins, and countries
                    // with no match keep whatever dialCode they already had.
                    for (country in listCountry) {
                        for (codeItem in listCountryCode) {
                            Log.d("ttn", country.name?.common + " : " + codeItem.name)
                            if (country.name?.common == codeItem.name) {
                                country.name?.dialCode = codeItem.dial_code
                            }
                        }
                    }
                    // Clears the table before inserting so rows from an earlier run are not
                    // duplicated; countries still lacking a code are stored with a blank code,
                    // which makes initView fetch again next time.
                    UserDatabase.getInstance(baseContext)?.isdCodesDao()?.deleteAll()
                    for (country in listCountry) {
                        val item = ISDCodesEntity(
                            countryName = country.name?.common ?: "",
                            imgFlag = country.flags?.png ?: "",
                            codeIsd = country.name?.dialCode ?: ""
                        )
                        UserDatabase.getInstance(baseContext)?.isdCodesDao()?.insert(item)
                    }
                    // The adapter is built from the rows read back from the database rather than
                    // from listCountry, so both binding paths show the same stored shape.
                    val list = UserDatabase.getInstance(baseContext)?.isdCodesDao()?.getAll()
                    Log.d("JOHNDOE", "initView: " + list?.size)
                    codeIsdAdapter = list?.let { rows -> ISDCodesAdapter(this, rows) }
                    list?.let { rows -> codeIsdAdapter?.setData(rows) }
                    binding.rcvIsdCodes.adapter = codeIsdAdapter
                    codeIsdAdapter?.onItemClicked = { item, _ ->
                        showDialogIsdCode(this, item.countryName, item.imgFlag, item.codeIsd)

                    }
                }

                is Resource.Loading -> {
                    binding.frameLoading.setVisible()
                }

                is Resource.Error -> {
                    // On error only the loader is hidden; no adapter is set, so the list stays
                    // empty and search does nothing.
                    binding.frameLoading.setGone()
                }
            }
        }
    }

    private fun loadNativeIsdCodeWithReload() {
        // Requires a connection, ad consent and a ready interstitial together; if any is missing
        // the ad container is hidden instead of left blank.
        if (isNetworkAvailable() && ConsentHelper.getInstance(this).consentInformation.canRequestAds() && Admob.getInstance().isInterstitialReady()) {
            val nativeConfig = NativeAdmobPlugin.NativeConfig()
            nativeConfig.adUnitId = getString(R.string.native_noMedia_idsCodes)
            // The remote-config value is a Long truncated to Int for the refresh interval.
            nativeConfig.refreshSeconds =
                FirebaseRemoteConfig.getInstance().getLong(Constant.NATIVE_CONFIG_KEY).toInt()

            val nativeAdView =
                LayoutInflater.from(this).inflate(R.layout.layout_native_no_media, null) as NativeAdView
            Admob.getInstance().loadNativeAdvance(
                this,
                nativeAdView,
                findViewById(R.id.fr_native_ads),
                findViewById(R.id.shimmer),
                nativeConfig
            )

        } else {
            hideAds(binding.rlNative)
        }
    }

    override fun initView() {
        binding.apply {
            if (AdsConfig.isNativeIsdCodesEnabled) {
                loadNativeIsdCodeWithReload()

            } else {
                hideAds(rlNative)

            }

            imgBackView.setOnSingleClickListener {
                // Shows the dialog only when the stored click count is even, and the count goes up
                // after each exit, so with an interstitial ready the dialog appears on every other
                // back press, for example counts 0 and 2 but not 1.
                if (Admob.getInstance().isInterstitialReady() && SharePrefUtils.getBackHomeClickCount(this@CodeISDActivity) % 2 == 0) {
                    BackToHomeDialog.show(
                        this@CodeISDActivity,
                        supportFragmentManager
                    ) {
                        // On the dialog path the counter only increases when this callback runs.
                        finish()
                        SharePrefUtils.incrementBackHomeClickCount(this@CodeISDActivity)
                    }
                } else {
                    finish()
                    SharePrefUtils.incrementBackHomeClickCount(this@CodeISDActivity)
                }
            }
            ivSearch.setOnSingleClickListener {
                hideKeyboard()
                // Trimming with it <= ' ' strips spaces and control characters at both ends,
                // matching the text-change path below.
                codeIsdAdapter?.filter?.filter(binding.edtSearch.text.toString().trim { it <= ' ' })
            }
            binding.edtSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Filters on every keystroke, so the search icon mainly serves to close the
                    // keyboard.
                    codeIsdAdapter?.filter?.filter(s.toString().trim { it <= ' ' })
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
            val firstItem = UserDatabase.getInstance(baseContext)?.isdCodesDao()?.getFirstItem()
            val listCodeIsdDb = UserDatabase.getInstance(baseContext)?.isdCodesDao()?.getAll()
            // A stored first row with an empty code signals that dial codes were never merged,
            // forcing a fresh fetch even though rows exist.
            if (listCodeIsdDb.isNullOrEmpty() || firstItem?.codeIsd == "") {
                // The fetch is started before initObserver attaches the observer.
                viewModel.fetchCountries()
                initObserver()

            } else {
                // Reads the table a second time instead of reusing listCodeIsdDb; the result is
                // passed both to the constructor and to setData.
                val list = UserDatabase.getInstance(baseContext)?.isdCodesDao()?.getAll()
                codeIsdAdapter = list?.let { ISDCodesAdapter(this@CodeISDActivity, it) }
                list?.let { codeIsdAdapter?.setData(it) }
                binding.rcvIsdCodes.adapter = codeIsdAdapter
                codeIsdAdapter?.onItemClicked = { item, _ ->
                    showDialogIsdCode(this@CodeISDActivity, item.countryName, item.imgFlag, item.codeIsd)
                }
            }

            // Hide the native ad while the soft keyboard is open
            KeyboardVisibilityEvent.setEventListener(this@CodeISDActivity, MultiplexListener(this@CodeISDActivity, 24))
        }
    }

    companion object {
        /**
         * Takes the activity explicitly so it can be called from outside the instance; when the
         * keyboard is open the ad is hidden outright, and when it closes checkShowAds decides
         * again from the same enable flag used in initView.
         */
        fun updateNativeAdVisibility(activity: CodeISDActivity, isOpen: Boolean) = with(activity) {
                if (isOpen) {
                    binding.rlNative.setGone()
                } else {
                    checkShowAds(binding.rlNative, AdsConfig.isNativeIsdCodesEnabled)
                }
        }
    }

}
