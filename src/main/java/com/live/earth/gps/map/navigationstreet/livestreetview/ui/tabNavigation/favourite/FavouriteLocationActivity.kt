/*
 * Shows the saved home and work locations and a list of favourite places from the local database,
 * with actions to navigate, edit, copy, share and delete them. initView wires every click handler
 * and then calls loadFavourites, which fills the adapter's rows and attaches the row callbacks;
 * rows with locationId -1 are native-ad placeholders, not real places. Home and work addresses are
 * read through SharePrefUtils and updated live by EventBus events, with registration in onStart
 * and unregistration in onDestroy. The list is rebuilt after AddFavouriteActivity returns through
 * activityLauncher and on every resume after the first, and every resume also asks AppOpenManager
 * to show an ad that the share actions load beforehand.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite

import android.Manifest
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.database.UserDatabase
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.FavouriteLocationEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityFavouriteLocationBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.dialog.RequestMultiplePermissionDialog
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.copyToClipboard
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.hasPermissions
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.showCustomToast
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.showDeleteDialog
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.toJson
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.drivingRoute.DrivingRouteActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite.adapter.ListFavouriteAdapter
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.FavouriteLocationModel
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.BackToHomeDialog
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.SharePrefUtils
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FavouriteLocationActivity : BaseActivity<ActivityFavouriteLocationBinding>() {
    /**
     * Lets onResume skip its reload on the first resume, since initView has already called
     * loadFavourites by then.
     */
    private var isFirstResume = true

    companion object {
        const val requestCode = 0
        /**
         * Opens the add screen for home or work; the key string is put in as both the extra name
         * and its value, so the receiver can look for either constant as an extra name.
         */
        fun startAddHomeWork(activity: FavouriteLocationActivity, type: String) {
            val intent = Intent(activity, AddFavouriteHomeWorkActivity::class.java)
            intent.putExtra(type, type)
            activity.startActivity(intent)
        }
    }

    /**
     * Built lazily on first use inside loadFavourites, then reused; every rebuild clears and
     * refills this same instance's favourites list.
     */
    private val adapter by lazy {
        ListFavouriteAdapter(
            context = this,
            activity = this,
        )
    }

    /**
     * Registered as a property initializer so it exists before the activity is started, as the
     * Activity Result API requires; the list is reloaded whatever result code comes back,
     * including a cancel.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        loadFavourites()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityFavouriteLocationBinding {
        return ActivityFavouriteLocationBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.imgBackView.setOnSingleClickListener {
            // With an interstitial ready, the dialog is shown only when the stored count is even,
            // and the count is incremented on every path, so it alternates: count 0 shows the
            // dialog, count 1 just finishes, count 2 shows it again.
            if (Admob.getInstance().isInterstitialReady) {
                var count = SharePrefUtils.getBackHomeClickCount(this)
                if (count % 2 == 0) {

                    BackToHomeDialog.show(
                        this@FavouriteLocationActivity,
                        supportFragmentManager
                    ) {
                        // In this branch the activity only finishes from the dialog's callback, so
                        // closing the dialog another way leaves the screen open and the count
                        // unchanged.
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

        binding.ctrLayoutHome.setOnSingleClickListener {
            // A saved home opens DrivingRouteActivity with homeKey as the extra; otherwise the add
            // screen opens so one can be set first. Without fine location permission neither
            // screen opens and the permission dialog is shown instead.
            if (hasPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
                val key = Constant.homeKey
                if (SharePrefUtils.getHomeLocation(this@FavouriteLocationActivity, key) != null) {
                    val intent = Intent(this@FavouriteLocationActivity, DrivingRouteActivity::class.java)
                    intent.putExtra(key, key)
                    startActivity(intent)
                } else {
                    startAddHomeWork(
                        this@FavouriteLocationActivity,
                        key
                    )
                }
            } else {
                RequestMultiplePermissionDialog.show(this@FavouriteLocationActivity, supportFragmentManager)
            }

        }

        // Edit always opens the add screen, even when a home location is already saved, so saving
        // there overwrites it.
        binding.lnEdit.setOnSingleClickListener {
            if (hasPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
                val key = Constant.homeKey
                startAddHomeWork(
                    this@FavouriteLocationActivity,
                    key
                )
            } else {
                // Permission is not granted
                RequestMultiplePermissionDialog.show(this@FavouriteLocationActivity, supportFragmentManager)
            }
        }

        binding.lnCopy.setOnSingleClickListener {
            val homeLocation =
                SharePrefUtils.getHomeLocation(this@FavouriteLocationActivity, Constant.homeKey)
            // With no saved home an empty string is copied, and the "copied" toast still shows.
            val address = homeLocation?.address ?: ""
            this@FavouriteLocationActivity.copyToClipboard(address)
            Toast(this@FavouriteLocationActivity).showCustomToast(
                getString(R.string.custom_toast_copied), this@FavouriteLocationActivity
            )
        }

        binding.lnShare.setOnSingleClickListener {
            // Requests an app-open ad before leaving for the chooser. onResume calls showAd on
            // return.
            // With no saved home location there is nothing to share.
            if (SharePrefUtils.getHomeLocation(this@FavouriteLocationActivity, Constant.homeKey) == null) return@setOnSingleClickListener
            AppOpenManager.getInstance().loadAd()
            val homeLocation = SharePrefUtils.getHomeLocation(this@FavouriteLocationActivity, Constant.homeKey)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, "Note")
            val shareMessage =
                "http://maps.google.com/maps?q=" + homeLocation?.latitude + "," + homeLocation?.longitude
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            startActivity(Intent.createChooser(intent, "Share"))
        }

        // Same flow as the home card, but it reads the work location with workKey and passes
        // workKey to the route or add screen.
        binding.ctrLayoutWork.setOnSingleClickListener {
            if (hasPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
                val key = Constant.workKey
                if (SharePrefUtils.getWorkLocation(this@FavouriteLocationActivity, key) != null) {
                    val intent = Intent(this@FavouriteLocationActivity, DrivingRouteActivity::class.java)
                    intent.putExtra(key, key)
                    startActivity(intent)
                } else {
                    startAddHomeWork(
                        this@FavouriteLocationActivity,
                        key
                    )
                }
            } else {
                RequestMultiplePermissionDialog.show(this@FavouriteLocationActivity, supportFragmentManager)
            }

        }
        binding.lnEditWork.setOnSingleClickListener {
            if (hasPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
                val key = Constant.workKey
                startAddHomeWork(
                    this@FavouriteLocationActivity,
                    key
                )
            } else {
                // Permission is not granted
                RequestMultiplePermissionDialog.show(this@FavouriteLocationActivity, supportFragmentManager)
            }
        }

        // As with home, an empty string is copied and the toast still shows when no work location
        // is saved.
        binding.lnCopyWork.setOnSingleClickListener {
            val workLocation =
                SharePrefUtils.getWorkLocation(this@FavouriteLocationActivity, Constant.workKey)
            val address = workLocation?.address ?: ""
            this@FavouriteLocationActivity.copyToClipboard(address)
            Toast(this@FavouriteLocationActivity).showCustomToast(
                getString(R.string.custom_toast_copied), this@FavouriteLocationActivity
            )
        }

        binding.lnShareWork.setOnSingleClickListener {
            // With no saved work location there is nothing to share.
            if (SharePrefUtils.getWorkLocation(this@FavouriteLocationActivity, Constant.workKey) == null) return@setOnSingleClickListener
            // Loads an app-open ad before the chooser opens, so the showAd call in onResume can
            // show it when the user comes back.
            AppOpenManager.getInstance().loadAd()
            val workLocation =
                SharePrefUtils.getWorkLocation(this@FavouriteLocationActivity, Constant.workKey)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, "Note")
            val shareMessage =
                "http://maps.google.com/maps?q=" + workLocation?.latitude + "," + workLocation?.longitude
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            startActivity(Intent.createChooser(intent, "Share"))
        }

        binding.ivAddFavourite.setOnSingleClickListener {
            if (hasPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
                val intent = Intent(this, AddFavouriteActivity::class.java)
                // Goes through activityLauncher rather than startActivity so the list is rebuilt
                // when the add screen closes.
                activityLauncher.launch(intent)
            } else {
                RequestMultiplePermissionDialog.show(this@FavouriteLocationActivity, supportFragmentManager)
            }

        }

        loadFavourites()

        // The address labels are only set when a location is saved; otherwise they keep whatever
        // the layout provides until an EventBus event arrives.
        if (SharePrefUtils.getHomeLocation(this, Constant.homeKey) != null) {
            val homeLocation = SharePrefUtils.getHomeLocation(this, Constant.homeKey)
            binding.tvAddress.text = homeLocation?.address
        }

        if (SharePrefUtils.getWorkLocation(this, Constant.workKey) != null) {
            val workLocation =
                SharePrefUtils.getWorkLocation(this@FavouriteLocationActivity, Constant.workKey)
            binding.tvAddressWork.text = workLocation?.address
        }
    }

    fun loadFavourites(){
        // A null database instance or DAO leaves the list untouched, but the row callbacks below
        // are still attached.
        val list = UserDatabase.getInstance(baseContext)?.favouriteLocationDao()?.getAll()
        if (list != null) {
            binding.rvZone.layoutManager = LinearLayoutManager(this)
            binding.rvZone.setHasFixedSize(true)
            binding.rvZone.adapter = adapter

            val favourites: MutableList<FavouriteLocationEntity> = mutableListOf()

            // An empty table still yields one placeholder row, so the list shows the ad slot
            // rather than nothing.
            if (list.isEmpty()) {
                favourites.add(
                    FavouriteLocationEntity(
                        locationId = -1,
                        zoneName = "Ads native",
                        latitude = 0.0,
                        longitude = 0.0,
                        address = "",
                        status = 0,
                        radius = 0
                    )
                )
            } else {
                if(AdsConfig.isNativeFavouritesEnabled){
                    // Insert a native ad placeholder before every fourth item
                    for (i in list.indices) {
                        // Placeholders stop after index 32, so at most nine are inserted; for
                        // example, ten favourites become 13 rows, with ad rows before items 0, 4
                        // and 8.
                        if(i == 0 || i == 4 || i == 8 || i == 12|| i == 16|| i == 20|| i == 24|| i == 28|| i == 32 ) {
                            favourites.add(
                                FavouriteLocationEntity(
                                    locationId = -1,
                                    zoneName = "Ads native",
                                    latitude = 0.0,
                                    longitude = 0.0,
                                    address = "",
                                    status = 0,
                                    radius = 0
                                )
                            )
                        }
                        favourites.add(list[i])

                    }

                }else{
                    // With native ads off, the rows are exactly the database rows in the order the
                    // DAO returned them.
                    favourites.addAll(list)
                }
            }

            adapter.favourites.clear()
            adapter.favourites.addAll(favourites)
        }

        // The callbacks are reassigned on every call, so each reload replaces the previous lambdas
        // rather than adding more.
        adapter.onEditClick = {
            val intent = Intent(this, AddFavouriteActivity::class.java)
            intent.putExtra("is_update", true)
            intent.putExtra("favourite_data", it)
            activityLauncher.launch(intent)
        }

        // The position argument is not used; the entity itself is passed to the DAO's delete.
        adapter.onDeleteClick = { favourite, position ->
            showDeleteDialog(this,1) {
                // Without a network the deletion is cancelled entirely: a toast is shown and
                // nothing is removed from the database.
                if (!isNetworkAvailable()) {
                    Toast(this@FavouriteLocationActivity).showCustomToast(
                        getString(R.string.custom_toast_create_zone_No_internet),
                        this@FavouriteLocationActivity
                    )
                    return@showDeleteDialog
                }
                UserDatabase.getInstance(baseContext)?.favouriteLocationDao()?.delete(favourite)
                Toast(this@FavouriteLocationActivity).showCustomToast(
                    getString(R.string.custom_toast_create_zone_Delete_success),
                    this@FavouriteLocationActivity
                )
                // This single sample row is put into the adapter and drawn by
                // notifyDataSetChanged; the loadFavourites call below then replaces it with the
                // database rows whenever the DAO returns a list.
                val favourites:MutableList<FavouriteLocationEntity> = mutableListOf(
                    FavouriteLocationEntity(
                        locationId = -1, // itemType
                        zoneName = "Sample Location",
                        latitude = 34.0522342,
                        longitude = 118.2436849,
                        address = "100 W 1st St, Los Angeles, CA 90012, Hoa Kỳ",
                        status = 1,
                        radius = 400
                    )
                )
                adapter.favourites.clear()
                adapter.favourites.addAll(favourites)
                adapter.notifyDataSetChanged()
                loadFavourites()
            }
        }
        // Same share text as the home and work cards, built from the tapped entity's coordinates.
        adapter.onShareClick = {
            AppOpenManager.getInstance().loadAd()
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, "Note")
            val shareMessage =
                "http://maps.google.com/maps?q=" + it.latitude + "," + it.longitude
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            startActivity(Intent.createChooser(intent, "Share"))
        }
        // A null address is copied as an empty string, and the toast still shows.
        adapter.onCopyClick = {
            val address = it.address ?: ""
            this@FavouriteLocationActivity.copyToClipboard(address)
            Toast(this@FavouriteLocationActivity).showCustomToast(
                getString(R.string.custom_toast_copied), this@FavouriteLocationActivity
            )
        }
        // The entity travels as a JSON string under "ITEM_FAVOURITE".
        adapter.onItemClick = { entity ->
            val args = bundleOf(
                "ITEM_FAVOURITE" to entity.toJson()
            )
            start(DrivingRouteActivity::class.java, args)
        }
    }

    /**
     * Called by EventBus while the activity is registered between onStart and onDestroy; any key
     * other than homeKey updates the work label.
     */
    @Subscribe
    fun onCustomEvent(data: FavouriteLocationModel) {
        if (data.key == Constant.homeKey) {
            binding.tvAddress.text = data.address
        } else {
            binding.tvAddressWork.text = data.address
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in onStart. Because this only runs on destroy, events are
        // still delivered while the activity is stopped in the background.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Each later resume reloads the list unless AdsConfig.isFavouritesReloadEnabled is false,
        // in which case that one reload is skipped and the flag is set back to true, so exactly
        // one resume is skipped per time the flag is cleared.
        if (isFirstResume) {
            isFirstResume = false
        } else {
            Log.d("ttn","onResume")
            if (AdsConfig.isFavouritesReloadEnabled) {
                loadFavourites()
            } else {
                AdsConfig.isFavouritesReloadEnabled = true
            }
        }
        // Runs on every resume, including the first, and pairs with the loadAd calls made before
        // the share chooser opens.
        AppOpenManager.getInstance().showAd()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity becomes visible while it stays registered until
        // onDestroy, and EventBus throws if the same subscriber registers twice, so registration
        // happens only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

}
