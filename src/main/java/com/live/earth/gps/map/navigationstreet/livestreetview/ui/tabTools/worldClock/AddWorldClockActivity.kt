/*
 * Lets the user pick a time zone, one per country, from a fetched list and store it as a world
 * clock entry. initView wires the search box and the search icon to the adapter's filter, then
 * starts the time-zone fetch through the view model. The LiveData observer toggles the loading
 * frame and builds a new adapter on each success. It also attaches the click handler that writes
 * to the local database. After an insert, the activity closes either at once or from the
 * interstitial ad callback.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.worldClock

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.viewModels
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityAddWorldClockBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.database.UserDatabase
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.WorldClockEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.hideKeyboard
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.setGone
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.setVisible
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.countryInfo.CountryInfoViewModel
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.worldClock.adapter.AddWorldClockAdapter
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.callAPI.Resource
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener
import com.live.earth.gps.map.navigationstreet.livestreetview.network.model.TimeZoneListItem
import com.live.earth.gps.map.navigationstreet.livestreetview.network.model.ZoneItem
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddWorldClockActivity : Hilt_AddWorldClockActivity<ActivityAddWorldClockBinding>() {
    /**
     * Obtained lazily through viewModels(), so it is created on first access and kept across
     * configuration changes of this activity.
     */
    val viewModel: CountryInfoViewModel by viewModels()
    /**
     * Null until a successful response with data arrives, so search input before that point
     * filters nothing; a newly built adapter shows the full list whatever text is already in the
     * box.
     */
    var adapter: AddWorldClockAdapter? = null

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityAddWorldClockBinding {
        return ActivityAddWorldClockBinding.inflate(layoutInflater)
    }

    companion object {
        val initialIndex = 0
    }

    /**
     * initToolbar runs with the binding as receiver, so its views are used by id; nothing is set
     * up if binding is null.
     */
    override fun initView() {
        binding?.apply {
            initToolbar()
        }
    }

    /**
     * Besides the back button, this registers the search listeners and the LiveData observer, so
     * calling it twice would attach them twice.
     */
    private fun ActivityAddWorldClockBinding.initToolbar() {
        imgBackView.setOnSingleClickListener {
            finish()
        }

        ivSearch.setOnSingleClickListener {
            hideKeyboard()
            adapter?.let {
                // Trimmed before filtering, so "  Tokyo " is matched as "Tokyo".
                it.filter.filter(edtSearch.text.toString().trim())
            }
        }

        // Add TextWatcher to listen for text changes in edtSearch
        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No action needed here
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trigger the filter when the text is changed
                adapter?.let {
                    // Filtering already happens on every keystroke, so the search icon mainly
                    // hides the keyboard and re-applies the same query.
                    it.filter.filter(s.toString().trim())
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // No action needed here
            }
        })

        System.out.println("Time in Sydney")

        // The fetch is requested before observing, but LiveData hands the latest value to a new
        // observer once it is active, so an early result is still delivered.
        viewModel.fetchTimeZones()
        viewModel.timeZones.observe(this@AddWorldClockActivity) { response ->
            when (response) {
                is Resource.Success -> {
                    frameLoading.setGone()

                    val timeZoneList = response.data as TimeZoneListItem?
                    var itemList: ArrayList<ZoneItem>? = null
                    if (timeZoneList != null) {
                        // Keeps only the first zone seen for each country, in response order. For
                        // example, Sydney, Perth and Tokyo reduce to Sydney and Tokyo. A null
                        // country name is one key, so only the first zone without a country stays.
                        val uniqueCountries = HashSet<String?>()
                        val uniqueZoneItems = ArrayList<ZoneItem>()
                        for (zoneItem in timeZoneList.zones) {
                            if (uniqueCountries.add(zoneItem.countryName)) {
                                uniqueZoneItems.add(zoneItem)
                            }
                        }
                        // Copy the items with a unique country into a new list
                        itemList = ArrayList<ZoneItem>(uniqueZoneItems)
                        adapter = AddWorldClockAdapter(this@AddWorldClockActivity, itemList)
                    } else {
                        adapter = null
                    }

                    if (timeZoneList != null && adapter != null) {
                        // Seeds the adapter's filtered list with the full deduplicated list so the
                        // screen starts unfiltered.
                        adapter?.filteredItems?.clear()
                        adapter?.filteredItems?.addAll(itemList.orEmpty())
                        adapter?.notifyDataSetChanged()
                    }
                    rcvWorldClock.adapter = adapter

                    adapter?.onItemClick = { selectedItem ->
                        // Save the selected zone unless it is already stored
                        var clockEntity: WorldClockEntity? =
                            UserDatabase.getInstance(this@AddWorldClockActivity)?.worldClockDao()
                                ?.getByZoneName(selectedItem.zoneName)


                        if (clockEntity == null) {
                            // An existing row is detected by zone name alone. New rows get status
                            // 1 and empty flag and time-zone strings.
                            clockEntity = WorldClockEntity(
                                zoneName = selectedItem.zoneName,
                                status = 1,
                                imgFlag = "",
                                timeZone = "",
                                countryName = selectedItem.countryName,
                                countryCode = selectedItem.countryCode
                            )
                            // The insert is a direct call made before any ad or finish, so the
                            // entry is stored whichever branch follows.
                            UserDatabase.getInstance(baseContext)?.worldClockDao()
                                ?.insert(clockEntity)
                            // The ad is shown only when consent allows ads, the feature flag is
                            // on, an ad is ready and the interval has elapsed. Every other branch
                            // finishes immediately.
                            if (ConsentHelper.getInstance(this@AddWorldClockActivity).consentInformation.canRequestAds()) {
                                if (AdsConfig.isInterAddWorldClockEnabled) {
                                    if (Admob.getInstance().isInterstitialReady() && AdsConfig.isAdIntervalElapsed(
                                            this@AddWorldClockActivity
                                        )
                                    ) {
                                        Admob.getInstance()
                                            .showInterstitial(this@AddWorldClockActivity,
                                                getString(R.string.inter_add_world_clock), object : AdCallback() {
                                                    // A failed ad still closes the screen, so the user
                                                    // is not left on it after saving.
                                                    override fun onAdFailedToLoad() {
                                                        finish()
                                                    }

                                                    // Closing only after the ad is dismissed keeps the
                                                    // ad above this screen until then.
                                                    override fun onAdClosed() {
                                                        finish()
                                                    }
                                                })
                                    } else {
                                        finish()
                                    }
                                } else {
                                    finish()
                                }

                            } else {
                                finish()
                            }

                        } else {
                            // An existing zone leaves the activity open, so the user can pick a
                            // different one.
                            Toast.makeText(this@AddWorldClockActivity, "World clock already exists", Toast.LENGTH_SHORT).show()

                        }
                    }
                }

                is Resource.Loading -> {
                    // Shows the loader while the view model reports the request in progress.
                    frameLoading.setVisible()
                }

                is Resource.Error -> {
                    // The loader is hidden on failure, and whatever adapter was already attached
                    // stays in place.
                    frameLoading.setGone()
                    Toast.makeText(
                        this@AddWorldClockActivity, "False", Toast.LENGTH_SHORT
                    ).show()
                }

                else -> {}
            }

        }
    }
}
