/*
 * Shows a searchable list of countries, filling a local database from a network fetch when the
 * table is empty and reading from that table otherwise. initView does all the work: it sets up an
 * optional native ad, then the back and search controls, and then, only when a network is
 * available, either observes the view model's countries result or reads the stored rows straight
 * away. On a successful fetch it matches each country to dial codes from a bundled asset by common
 * name, builds a border list and inserts one entity per country. It then reloads the rows to back
 * the adapter. Tapping a row passes that row as JSON to the detail screen.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.countryInfo

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.inputmethod.MultiplexListener
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.database.UserDatabase
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.CountryInfoEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityCountryInfoBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.hideKeyboard
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.parseCountryCodeList
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.setGone
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.setVisible
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.toJson
import com.live.earth.gps.map.navigationstreet.livestreetview.network.model.CountryInfoModelItem
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.countryInfo.adapter.CountryInfoAdapter
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.BorderCountryModel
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
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import java.io.IOException

/**
 * Screen whose binding comes from inflateBinding; the view model, the adapter and the two lists
 * below are filled during initView and kept as activity fields.
 */
class CountryInfoActivity : Hilt_CountryInfoActivity<ActivityCountryInfoBinding>() {
    private val countryInfoViewModel by viewModels<CountryInfoViewModel>()
    private var countryInfoAdapter: CountryInfoAdapter? = null
    /**
     * Replaced wholesale by the parsed asset list on success; it stays empty if the asset can't be
     * read, which leaves dial codes and abbreviations unset.
     */
    private var countryCodes: ArrayList<CountryCodeModelItem> = arrayListOf()
    /**
     * Appended to on each successful result and passed by reference as listBorder to every
     * inserted entity, so each row carries the whole list rather than just its own neighbours.
     */
    private val borderCountries: ArrayList<BorderCountryModel> = arrayListOf()

    val handler: Handler = Handler(Looper.getMainLooper())

    companion object {
        const val defaultCode = 0
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityCountryInfoBinding {
        return ActivityCountryInfoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        KeyboardVisibilityEvent.setEventListener(this, MultiplexListener(this, 21))
        // The native ad loads only when the remote flag is on, a network is present, consent
        // allows ad requests and an interstitial is ready; any failed condition hides the ad
        // container instead.
        if (AdsConfig.isNativeCountryInfoEnabled) {
            if (isNetworkAvailable() && ConsentHelper.getInstance(this).consentInformation.canRequestAds() && Admob.getInstance().isInterstitialReady()) {
                val nativeConfig = NativeAdmobPlugin.NativeConfig().apply {
                    adUnitId = getString(R.string.native_noMedia_countryInfo)
                    // The remote config value is a Long and is narrowed to Int for the refresh
                    // interval.
                    refreshSeconds = FirebaseRemoteConfig.getInstance().getLong(Constant.NATIVE_CONFIG_KEY).toInt()
                }
                val nativeAdView = LayoutInflater.from(this).inflate(R.layout.layout_native_no_media, null) as NativeAdView
                Admob.getInstance().loadNativeAdvance(
                    this,
                    nativeAdView,
                    findViewById<ViewGroup>(R.id.fr_native_ads),
                    findViewById<ViewGroup>(R.id.shimmer),
                    nativeConfig
                )
            } else {
                hideAds(binding.rlNative)
            }
        } else {
            hideAds(binding.rlNative)
        }

        binding.imgBackView.setOnSingleClickListener {
            val admob = Admob.getInstance()
            if (admob.isInterstitialReady()) {
                val clickCount = SharePrefUtils.getBackHomeClickCount(this)
                // Even counts show the confirmation dialog and odd counts leave directly, so with
                // a ready interstitial the dialog appears on every other back tap, e.g. count 0
                // dialog, 1 direct, 2 dialog. Every path that finishes also increments the count,
                // including the not-ready branch, so that branch shifts the parity too.
                if (clickCount % 2 == 0) {
                    BackToHomeDialog.show(this, supportFragmentManager) {
                        finish()
                        SharePrefUtils.incrementBackHomeClickCount(this)
                    }
                } else {
                    finish()
                    SharePrefUtils.incrementBackHomeClickCount(this)
                }
            } else {
                finish()
                SharePrefUtils.incrementBackHomeClickCount(this)
            }
        }
        binding.ivSearch.setOnSingleClickListener {
            // The button re-applies the current query, which the text watcher already applies on
            // each change; the trim drops leading and trailing spaces and control characters, and
            // nothing is filtered until the adapter exists.
            hideKeyboard()
            countryInfoAdapter?.getFilter()
                ?.filter(binding.edtSearch.text.toString().trim { it <= ' ' })
        }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                countryInfoAdapter?.getFilter()
                    ?.filter(s.toString().trim { it <= ' ' })
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Without a network nothing is loaded, not even stored rows; only the warning toast at the
        // end is shown.
        if (isNetworkAvailable()) {
            val dataStoreDb = UserDatabase.getInstance(baseContext)?.countryInfoDao()?.getAllCountries()
            // A null DAO result and an empty table both count as an empty cache and trigger a
            // fetch.
            if (dataStoreDb.isNullOrEmpty()) {
                countryInfoViewModel.fetchCountries()
                // Loading and Error only toggle the loading frame; only Success builds and binds
                // the list.
                countryInfoViewModel.countries.observe(this@CountryInfoActivity) { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            binding.frameLoading.setGone()
                            val data = resource.data as ArrayList<CountryInfoModelItem>
                            // A missing or unreadable asset yields null here, so the code list
                            // below is left as it was.
                            val json: String? = try {
                                applicationContext.assets.open("CountryCodes.json").bufferedReader().use {
                                    it.readText()
                                }
                            } catch (ex: IOException) {
                                ex.printStackTrace()
                                null
                            }
                            json?.parseCountryCodeList()?.let { countryCodes = it }
                            // Each country is compared against every asset entry by exact common
                            // name; on a match the dial code is written into that country's name
                            // object, which later feeds callingCode. A country with no match gets
                            // no dial code and is stored with an empty calling code.
                            data.forEach { country ->
                                countryCodes.forEach { code ->
                                    if (country.name?.common == code.name) {
                                        country.name!!.dialCode = code.dial_code
                                    }
                                }
                            }
                            borderCountries.apply {
                                // The id is the position in the fetched list, and a missing code,
                                // flag or name becomes an empty string.
                                data.forEachIndexed { index, element ->
                                    add(
                                        BorderCountryModel(
                                            id = index,
                                            nameBorder = element.cca3 ?: "",
                                            imgFlag = element.flags?.png ?: "",
                                            commonName = element.name?.common ?: ""
                                        )
                                    )
                                }
                            }
                            Log.d("JORDAN_LIST_BORDER", "initObserver: ${borderCountries.size} ")
                            // One insert per country; the abbreviation is the first asset entry
                            // whose name equals the country's common name, or null when none
                            // matches.
                            data?.let { data ->
                                data.forEach { it ->
                                    UserDatabase.getInstance(baseContext)?.countryInfoDao()
                                        ?.insert(
                                            CountryInfoEntity(
                                                id = 0,
                                                countryName = it.name?.common,
                                                imgFlag = it.flags?.png,
                                                // cca2 is not requested (REST Countries allows ten fields); the asset holds the same code.
                                                abbreviation = countryCodes.firstOrNull { code -> code.name == it.name?.common }?.code,
                                                callingCode = it.name?.dialCode ?: "",
                                                population = it.population.toString(),
                                                capital = it.getFirstStringCapital(),
                                                demonym = it.demonyms?.eng?.f,
                                                currencyName = it.getCoinCode(),
                                                currencySymbol = it.getCoinSymbol().toString(),
                                                region = it.region,
                                                timezone = it.getFirstTimeZone(),
                                                listBorder = borderCountries,
                                                borders = it.borders?.filterNotNull()
                                            )
                                        )
                                }
                            }
                            // The table is read back after the inserts, so the adapter shows
                            // stored entities rather than the network models.
                            val dataStoreDb =
                                UserDatabase.getInstance(baseContext)?.countryInfoDao()?.getAllCountries()
                            Log.d("JORDANXY", "initView: ${dataStoreDb?.toJson()}")
                            countryInfoAdapter =
                                if (dataStoreDb != null) CountryInfoAdapter(
                                    this@CountryInfoActivity,
                                    dataStoreDb
                                ) else null
                            countryInfoAdapter?.setData(dataStoreDb!!)
                            binding.rcvCountryInfo.adapter = countryInfoAdapter
                            // A tap serialises the tapped entity to JSON under ITEM_COUNTRY and
                            // opens the detail screen with it.
                            countryInfoAdapter?.clickHandler = { country, position ->
                                bundleOf(
                                    "ITEM_COUNTRY" to country.toJson()
                                ).also {
                                    start(DetailCountryInfo::class.java, it)
                                }
                            }
                        }

                        is Resource.Loading -> {
                            binding.frameLoading.setVisible()
                        }

                        is Resource.Error -> {
                            // An error only hides the loading frame; the list stays unset and no
                            // message is shown.
                            binding.frameLoading.setGone()
                        }
                    }
                }
            } else {
                val dataStoreDb = UserDatabase.getInstance(baseContext)?.countryInfoDao()?.getAllCountries()
                countryInfoAdapter =
                    if (dataStoreDb != null) CountryInfoAdapter(this@CountryInfoActivity, dataStoreDb) else null
                // Stored rows are sorted in place by country name before the adapter gets them;
                // the fetch path above binds rows in table order without sorting.
                dataStoreDb?.sortBy { it.countryName!! }
                countryInfoAdapter?.setData(dataStoreDb!!)
                binding.rcvCountryInfo.adapter = countryInfoAdapter
                countryInfoAdapter?.clickHandler = { country, position ->
                    bundleOf(
                        "ITEM_COUNTRY" to country.toJson()
                    ).also {
                        start(DetailCountryInfo::class.java, it)
                    }
                }
            }
        } else {
            Toast.makeText(this, getString(R.string.txt_msg_warr_network), Toast.LENGTH_LONG).show()
        }
    }
}
