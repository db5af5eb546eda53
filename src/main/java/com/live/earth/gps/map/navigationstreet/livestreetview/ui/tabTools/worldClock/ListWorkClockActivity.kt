/*
 * Shows the user's saved world clocks in a list, adds an entry for the device's own time zone, and
 * places a native ad above the list when allowed. initView sets up the ad, the click handlers and
 * an observer on the view model's current-time result. onResume calls loadWorldClocks, which
 * reloads rows from the database into the shared lazy adapter and sets its delete callback. The
 * device-zone entry reaches the adapter only when the view model posts Success. It is then
 * inserted into the adapter's zones list at index defaultPosition.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.worldClock

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.inputmethod.MultiplexListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.database.UserDatabase
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.WorldClockEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityWorldClockBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.showCustomToast
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.showDeleteDialog
import com.live.earth.gps.map.navigationstreet.livestreetview.network.model.TimeZoneListItem
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.countryInfo.CountryInfoViewModel
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.worldClock.adapter.ListWorldClockAdapter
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
import java.util.TimeZone

class ListWorkClockActivity : Hilt_ListWorkClockActivity<ActivityWorldClockBinding>() {

    val handler = Handler(Looper.getMainLooper())
    private val countryInfoViewModel: CountryInfoViewModel by viewModels()

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityWorldClockBinding {
        return ActivityWorldClockBinding.inflate(layoutInflater)
    }

    /**
     * One lazily created instance is shared by the time observer and every loadWorldClocks call,
     * so both work on the same list.
     */
    val adapter: ListWorldClockAdapter by lazy {
        ListWorldClockAdapter(this)
    }

    companion object{
        /**
         * Index in the adapter's zones list where the device time-zone entry is inserted.
         */
        const val defaultPosition = 0
    }

    override fun initView() {
        KeyboardVisibilityEvent.setEventListener(this, MultiplexListener(this, 22))

        // The native ad loads only when the remote flag is on, the network is available, consent
        // allows ad requests and an interstitial is ready. If any of these checks fails, rlNative
        // is hidden.
        if (AdsConfig.isNativeWorldClockEnabled) {
            if (isNetworkAvailable()) {
                if (ConsentHelper.getInstance(this).consentInformation.canRequestAds()&&Admob.getInstance().isInterstitialReady()) {
                    val nativeConfig = NativeAdmobPlugin.NativeConfig()
                    nativeConfig.adUnitId = getString(R.string.native_noMedia_worldClock)
                    // The remote config value is read as a Long and truncated to Int for the
                    // refresh interval.
                    nativeConfig.refreshSeconds =
                        FirebaseRemoteConfig.getInstance().getLong(Constant.NATIVE_CONFIG_KEY)
                            .toInt()
                    // The view is inflated without a parent and handed to the loader together with
                    // the ad container and the shimmer view, both found by id.
                    val nativeAdView =
                        LayoutInflater.from(this).inflate(R.layout.layout_native_no_media, null) as NativeAdView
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
        } else {
            hideAds(binding.rlNative)
        }

        binding.ivAddWorldClock.setOnSingleClickListener {
            start(AddWorldClockActivity::class.java)
        }
        binding.imgBackView.setOnSingleClickListener {
            // When an interstitial is ready, even counts show BackToHomeDialog and odd counts
            // finish at once. For example, count 0 shows the dialog and count 1 exits directly.
            // Every exit path increments the count, so the two cases alternate.
            val isInterReady = Admob.getInstance().isInterstitialReady()
            if (isInterReady) {

                val clickCount = SharePrefUtils.getBackHomeClickCount(this)

                if (clickCount % 2 == 0) {

                    // In this branch finish and the increment run only inside the dialog callback,
                    // so dismissing the dialog without that callback leaves the count unchanged.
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

        // LiveData delivers its latest value to an observer when it attaches, so a result posted
        // before observe below is still received.
        countryInfoViewModel.fetchCurrentTime()

        countryInfoViewModel.currentTime.observe(this) { result ->
            when (result) {
                is Resource.Success<*> -> {
                    val timezone =  TimeZone.getDefault().id
                    // If the data or its zones list is null, nothing is added to the adapter.
                    val timeZones = result.data as TimeZoneListItem?
                    timeZones?.zones?.let { zones ->
                        val deviceZone =  zones.firstOrNull { it.zoneName == timezone}
                        var finalCountry = deviceZone

                        // Fall back to a default zone when the device zone is not listed
                        if (deviceZone == null) {
                            finalCountry = zones.firstOrNull { it.zoneName == "Asia/Ho_Chi_Minh" }
                        }

                        // zoneName is always the device zone id, even when the country comes from
                        // the fallback. countryName and countryCode stay null if neither lookup
                        // matched.
                        val worldClockEntity = WorldClockEntity(
                            id =-1,
                            zoneName = timezone,
                            status = 1,
                            imgFlag = "",
                            timeZone = "",
                            countryName = finalCountry?.countryName,
                            countryCode = finalCountry?.countryCode

                        )

                        adapter.apply {

                            // Each Success emission inserts one more entry at index 0 and redraws
                            // the whole list.
                            this.currentZone = worldClockEntity
                            this.zones.add(defaultPosition,worldClockEntity)
                            notifyDataSetChanged()
                        }
                    }

                }
                is Resource.Error -> {

                }

                is Resource.Loading -> {}
            }
        }
    }

    fun loadWorldClocks() {
        // If the database or DAO lookup yields null, the RecyclerView setup is skipped, but the
        // delete callback below is still assigned.
        val worldClockLists = UserDatabase.getInstance(baseContext)?.worldClockDao()?.getWorldClockList()
        worldClockLists?.let {
            // The layout manager and adapter are reassigned on every call, including each
            // onResume.
            binding.rcvWorldClock.layoutManager = LinearLayoutManager(this)
            binding.rcvWorldClock.setHasFixedSize(true)
            binding.rcvWorldClock.adapter = adapter
            adapter.setData(it)
        }
        adapter.apply {
            // Receives the tapped item and its position; only the item is used, as the key for the
            // DAO delete.
            onDeleteClick = {
                item,position ->
                this@ListWorkClockActivity.showDeleteDialog(this@ListWorkClockActivity, 3) {
                    // Deletion needs a network connection; when offline, only a toast is shown and
                    // the row stays.
                    if (!isNetworkAvailable()) {
                        Toast(this@ListWorkClockActivity).showCustomToast(
                            getString(R.string.custom_toast_create_zone_No_internet),
                            this@ListWorkClockActivity
                        )
                    } else {
                            UserDatabase.getInstance(baseContext)?.worldClockDao()?.delete(item)

                        Toast(this@ListWorkClockActivity).showCustomToast(
                            getString(R.string.custom_toast_create_zone_Delete_success),
                            this@ListWorkClockActivity
                        )

                            // A one-item placeholder list replaces the adapter data right after
                            // the delete.
                            val items = mutableListOf<WorldClockEntity>()

                            items.add(
                                WorldClockEntity(
                                    id =-1,
                                    zoneName = "Sample Location",
                                    status = 1,
                                    imgFlag = "",
                                    timeZone = "",
                                    countryName = "Sample Location",
                                    countryCode = ""

                                )
                            )
                        adapter.setData(items)
                        adapter.notifyDataSetChanged()


                        // Reloading from the database replaces the placeholder via setData and
                        // assigns onDeleteClick again.
                        loadWorldClocks()
                    }
                }
            }

        }
    }



    override fun onResume() {
        super.onResume()

        // Reloading here means clocks added in AddWorldClockActivity show up when the user returns
        // to this screen.
        loadWorldClocks()
    }


}
