/*
 * Lists the saved parking locations from the local database and lets the user add, edit, delete,
 * share or get a driving route to each one, and search the maps app for parking near the current
 * position. initView decides whether to show a native ad, starts an asynchronous location request
 * whose result fills latitude and longitude, and wires the toolbar buttons. getListParkingFromDB
 * reads the rows, binds them to the adapter and sets the adapter's row callbacks. onResume loads
 * the list again and undoes the app-open exclusion that the parking search adds before it leaves
 * for the maps app.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.parking

import android.content.ActivityNotFoundException
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.database.UserDatabase
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.ParkingLocationEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityListParkingLocationBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.showCustomToast
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.showDeleteDialog
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.toJson
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.drivingRoute.DrivingRouteActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.BackToHomeDialog
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.SharePrefUtils
import com.nlbn.ads.nativeadvance.NativeAdmobPlugin
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import cyteno.com.airlocationlibrary.AirLocation

class ListParkingLocationActivity : BaseActivity<ActivityListParkingLocationBinding>() {
    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityListParkingLocationBinding =
        ActivityListParkingLocationBinding.inflate(layoutInflater)

    /**
     * Created on first use in getListParkingFromDB; both arguments are this activity.
     */
    val adapter: ListParkingAdapter by lazy {
        ListParkingAdapter(this@ListParkingLocationActivity, this)
    }

    /**
     * Both coordinates stay 0.0 until the location callback succeeds, and the parking search reads
     * them whatever they hold at that moment.
     */
    var latitude =0.0
    var longitude =0.0
    private var myLatLng = LatLng(latitude, longitude)

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun initView() {
        // The native ad loads only when the network is up, consent allows ads and an interstitial
        // is ready; the remote flag is checked next, and every failing path hides the ad
        // container.
        if (isNetworkAvailable() && ConsentHelper.getInstance(this).consentInformation.canRequestAds() && Admob.getInstance().isInterstitialReady()) {
            if (AdsConfig.isNativeParkingEnabled) {
                var nativeConfig = NativeAdmobPlugin.NativeConfig()
                nativeConfig.adUnitId = getString(R.string.native_noMedia_parking)
                // The remote-config value is read as a Long and narrowed with toInt.
                nativeConfig.refreshSeconds =
                    FirebaseRemoteConfig.getInstance().getLong(Constant.NATIVE_CONFIG_KEY).toInt()
                val adView = LayoutInflater.from(this)
                    .inflate(R.layout.layout_native_no_media, null) as NativeAdView
                Admob.getInstance().loadNativeAdvance(
                    this,
                    adView,
                    findViewById(R.id.fr_native_ads),
                    findViewById(R.id.shimmer),
                    nativeConfig
                )

            } else {
                hideAds(binding.rlNative)
            }
        }else{
            hideAds(binding.rlNative)

        }
        // The result comes back later through these callbacks, so a tap that arrives first sees
        // the earlier coordinates. On failure only a toast is shown and the coordinates keep their
        // old values.
        AirLocation(this, true, true, object : AirLocation.Callbacks {
            override fun onSuccess(location: Location) {
                try {
                    latitude = location.latitude
                    longitude = location.longitude
                    myLatLng = LatLng(latitude, longitude)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailed(locationFailedEnum: AirLocation.LocationFailedEnum) {
                Toast.makeText(this@ListParkingLocationActivity, getString(R.string.custom_toast_create_zone_Failed_get_current_position), Toast.LENGTH_SHORT).show()
            }
        })
        // This first load is repeated in onResume, which also runs right after creation.
        getListParkingFromDB()

        binding.rlSuggestParking.setOnSingleClickListener {
            try {
                // The exclusion added here is removed again in onResume once the user comes back
                // from the maps app.
                AppOpenManager.getInstance().addExcludedActivity(this::class.java)

                // The URL is built by joining strings, so latitude 10.5 and longitude 106.7 give
                // ".../Parking lots/@10.5,106.7,16z/..." followed by the fixed suffix.
                val url = "https://www.google.com/maps/search/" +
                        "Parking lots" + "/@" + latitude + "," + longitude + ",16z/data=!3m1!4b1"
                        val intent = android.content.Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            // The intent targets one maps package directly; if that app is
                            // missing, ActivityNotFoundException is caught and only its stack
                            // trace is printed.
                            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                                startActivity(intent);

                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
        }
        }
        binding.ivAddParking.setOnSingleClickListener {
            startActivity(Intent(this, AddParkingLocationActivity::class.java))
        }
        binding.imgBackView.setOnSingleClickListener {
            // When an interstitial is ready, the stored count decides the exit: an even count
            // shows the back-to-home dialog and an odd count finishes at once. Counts 0, 1, 2 give
            // dialog, direct, dialog. In the dialog branch the count rises only when the dialog's
            // callback runs.
            val interIsReady = Admob.getInstance().isInterstitialReady

            if (interIsReady) {
                if (SharePrefUtils.getBackHomeClickCount(this) % 2 == 0) {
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
    }

    /**
     * Reads every row on the calling thread, the main thread here. If the database or DAO is null,
     * the adapter keeps its current data, but the callbacks below are still set. Each call assigns
     * the layout manager and adapter again and hands the adapter a fresh copy of the rows.
     */
    fun getListParkingFromDB() {
        val dao = UserDatabase.getInstance(baseContext)
            ?.parkingLocationDao()
        val parkingLocations: MutableList<ParkingLocationEntity>? = dao?.getAllParkingLocations()?.toMutableList()
        if (parkingLocations != null) {
            binding.rvZone.layoutManager = LinearLayoutManager(this)
            binding.rvZone.setHasFixedSize(true)
            binding.rvZone.adapter = adapter
                val updatedList: MutableList<ParkingLocationEntity> = mutableListOf()
                updatedList.addAll(parkingLocations)  // Thêm dữ liệu nhận được vào danh sách mới
                adapter.setData(updatedList)
            }

        // The callbacks are reassigned on every reload; each assignment replaces the one before
        // it.
        adapter.onItemClick = { currentZone ->
            // The sample entry (id -1) cannot be edited
            if (currentZone.id == -1) {
                val toast = Toast(this)
                toast.showCustomToast(getString(R.string.msg_sample_does_not_action),this)
            } else {
                val intent = Intent(this, AddParkingLocationActivity::class.java)
                intent.putExtra("is_update", true)
                // putExtra accepts the entity only because ParkingLocationEntity is Parcelable or
                // Serializable; the "is_update" flag goes with it.
                intent.putExtra("parking_data", currentZone)
                startActivity(intent)
            }
        }
        // The entity is sent as a JSON string under "ITEM_PARKING" rather than as an object extra.
        adapter.onCardClick = { currentZone ->
            val json = currentZone.toJson()
             start(DrivingRouteActivity::class.java,bundleOf( "ITEM_PARKING" to json))
        }
        adapter.onDeleteClick = { currentZone, _ ->
            // Hiển thị Dialog xác nhận xóa
                showDeleteDialog(this@ListParkingLocationActivity, 2) {
                // The row is deleted only while a network is available; without one, only a toast
                // appears and nothing is removed.
                if (isNetworkAvailable()) {
                    UserDatabase.getInstance(baseContext)
                        ?.parkingLocationDao()
                        ?.delete(currentZone)
                    val toast = Toast(this)
                    toast.showCustomToast(getString(R.string.custom_toast_create_zone_Delete_success),this)

                    // For a moment the adapter holds just the sample row with id -1. The reload
                    // below replaces it with the database rows whenever the DAO returns a list.
                    val list: MutableList<ParkingLocationEntity>? =
                        ArrayList()
                    list?.add(
                        ParkingLocationEntity(id = -1, zoneName = "Sample Location", latitude = 34.0522342, longitude = 118.2436849, address = "100 W 1st St, Los Angeles, CA 90012, Hoa K\u1ef3", status = 1,radius = 400)
                    )
                    adapter.setData(list!!)
                    adapter.notifyDataSetChanged()

                    getListParkingFromDB()
                } else {
                    val toast = Toast(this)
                    toast.showCustomToast(getString(R.string.custom_toast_create_zone_No_internet),this)
                }

            }
        }
        adapter.onShareClick = { currentZone ->
            AppOpenManager.getInstance().loadAd()
                            val shareIntent = Intent(Intent.ACTION_SEND)
                            shareIntent.type = "text/plain"
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Note")
                            shareIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                "http://maps.google.com/maps?q=" + currentZone.latitude + "," + currentZone.longitude
                            )
                            startActivity(Intent.createChooser(shareIntent, "Share"))
        }
    }

    /**
     * Reloading here makes rows added or edited in AddParkingLocationActivity appear when the user
     * returns.
     */
    override fun onResume() {
        super.onResume()
        getListParkingFromDB()
        AppOpenManager.getInstance().removeExcludedActivity(this::class.java)

    }
}
