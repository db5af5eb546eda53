/*
 * Shows a Google map where the user picks a driving destination and hands the trip to the Google
 * Maps app. The destination can come from a typed or spoken address, the saved home or work place,
 * a favourite from the local database, or a favourite or parking spot passed in as JSON extras.
 * initView reads the extras and wires every control, and onMapReady runs later, once the map
 * fragment delivers the map; there it sets the traffic or hybrid layer, marks the user's position
 * and pre-selects any destination from the extras. Each selection writes into shared fields
 * (destinationLatitude/Longitude or searchLatitude/Longitude) and sets isSearchMode, which
 * imgGetDriving reads to choose the coordinates and the Maps URL. Voice input goes out through
 * RecognizerIntent and returns in onActivityResult, which either fills the search box or, after a
 * delay, opens VoiceSearchActivity.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.drivingRoute

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.text.Editable
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.drawable.toDrawable
import androidx.core.net.toUri
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.database.UserDatabase
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.FavouriteLocationEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.ParkingLocationEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityDrivingRouteLocationBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.hideKeyboard
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.parseJson
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.setGone
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.setVisible
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.showCustomToast
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.showDialogAddFavourite
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.drivingRoute.adapter.DrivingRouteAdapter
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite.AddFavouriteHomeWorkActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.FavouriteLocationModel
import com.live.earth.gps.map.navigationstreet.livestreetview.util.BackToHomeDialog
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Language
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.SharePrefUtils
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import cyteno.com.airlocationlibrary.AirLocation
import java.util.Locale

/**
 * Registered as the map fragment's OnMapReadyCallback at the end of initView, so onMapReady always
 * sees the fields initView read from the intent.
 */
class DrivingRouteActivity : BaseActivity<ActivityDrivingRouteLocationBinding>(), OnMapReadyCallback {
    // Đánh dấu khi người dùng rời khỏi màn hình này
    companion object {
        /**
         * Set to true on both exit paths in this class, the back arrow and system back; nothing
         * here resets it, and because it is in the companion it is shared by every instance.
         */
        var isExiting: Boolean = false
    }
    // Đối tượng GoogleMap dùng để hiển thị và tương tác bản đồ
    private var map: GoogleMap? = null

    // Tọa độ của người dùng
    private var userLatLng = LatLng(0.0, 0.0)
    // Vị trí Marker hiện tại
    private var currentMarker: Marker? = null

    // Tọa độ
    private var currentLatitude: Double = 0.0
    /**
     * Start point for both route launches. It is filled by AirLocation in onMapReady, by the
     * my-location button and by the last GPS fix in onResume, and stays 0.0 until one of these
     * succeeds.
     */
    private var currentLongitude: Double = 0.0
    /**
     * Destination for the non-search launch. Home, work and favourite-list clicks set it, and so
     * do the extras in onMapReady; whichever of these runs last wins.
     */
    private var destinationLatitude: Double = 0.0
    private var destinationLongitude: Double = 0.0

    // Biến lưu tọa độ từ tìm kiếm
    private var searchLatitude: Double = 0.0
    /**
     * Written only after a successful geocode in searchLocation and read only by the search-mode
     * branch of imgGetDriving.
     */
    private var searchLongitude: Double = 0.0

    /**
     * Decoded from the ITEM_FAVOURITE and ITEM_PARKING JSON extras; a missing extra, or parseJson
     * returning null, leaves them null.
     */
    private var favouriteItem: FavouriteLocationEntity? = null
    private var parkingItem: ParkingLocationEntity? = null
    /**
     * Only their presence matters: onMapReady selects the saved home or work place only when the
     * matching extra is non-null.
     */
    private var homeExtra: String? = null
    private var workExtra: String? = null

    // Nếu đang ở chế độ tìm kiếm
    private var isSearchMode: Boolean = false
    // Mã yêu cầu cho Voice Search, Voice Route
    private val voiceSearchRequestCode = 1002
    /**
     * Each request code sends the recognizer's result to its own branch of onActivityResult.
     */
    private val voiceRouteRequestCode = 1003

    // Lưu các extra của màn hình (giao thông, vệ tinh, chỉ đường bằng giọng nói)
    private var trafficExtra = ""
    private var satelliteExtra = ""
    private var voiceRouteExtra = ""

    // Đối tượng Handler để thực hiện tác vụ trên thread chính
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Created on first use; the item-click assignment at the end of initView always touches it,
     * even if the database list is never loaded.
     */
    private val adapter: DrivingRouteAdapter by lazy { DrivingRouteAdapter(this) }
    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityDrivingRouteLocationBinding =
        ActivityDrivingRouteLocationBinding.inflate(layoutInflater)

    /**
     * Wraps the string in an Editable so it can be assigned straight to the EditText's text
     * property.
     */
    private fun String?.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

    /**
     * Sets the title and which search controls are visible, then attaches every click handler. The
     * map is requested only at the end, so until onMapReady stores it, handlers that go through
     * map?. do nothing.
     */
    override fun initView() {
        //intent
        trafficExtra = "${intent.getStringExtra(Constant.TYPE_TRAFFIC)}"
        satelliteExtra = "${intent.getStringExtra(Constant.TYPE_SATELLITE)}"
        voiceRouteExtra = "${intent.getStringExtra(Constant.VOICE_ROUTE)}"
        homeExtra = intent.getStringExtra(Constant.homeKey)
        workExtra = intent.getStringExtra(Constant.workKey)
        // If both a favourite and a parking item arrive, the parking name is written last and
        // stays in the search box.
        intent.getStringExtra("ITEM_FAVOURITE")?.let {
            it.parseJson(FavouriteLocationEntity::class.java)?.let { favouriteItem = it }
        }
        if (favouriteItem!=null) binding.edtSearch.text = favouriteItem?.zoneName.toEditable()
        intent.getStringExtra("ITEM_PARKING")?.let {
            it.parseJson(ParkingLocationEntity::class.java)?.let { parkingItem = it }
        }
        if (parkingItem!=null) binding.edtSearch.text = parkingItem?.zoneName.toEditable()
        //handle traffic
        if (trafficExtra == Constant.TYPE_TRAFFIC){
            binding.tvTitle.text = getString(R.string.txt_traffic_map)
        }
        //handle satellite
        if (satelliteExtra == Constant.TYPE_SATELLITE){
            binding.tvTitle.text = getString(R.string.txt_satellite_map)
        }
        //handle voice route
        if (voiceRouteExtra == Constant.VOICE_ROUTE){
            // Voice-route mode hides the whole search bar and leaves only the voice-route button.
            binding.ivVoiceRoute.setVisible()
            binding.ctSearch.setGone()
            binding.tvTitle.text = getString(R.string.txt_voice_route)
        }else{
            binding.ivVoiceRoute.setGone()
            binding.ctSearch.setVisible()
        }
        //Voice search
        if (satelliteExtra == Constant.TYPE_SATELLITE || trafficExtra == Constant.TYPE_TRAFFIC){
            // Voice search is offered only on the traffic and satellite variants of this screen.
            binding.ivVoiceSearch.setVisible()
        }else{
            binding.ivVoiceSearch.setGone()
        }
        // Back
        binding.imgBackView.setOnSingleClickListener {
                    if (Admob.getInstance().isInterstitialReady) {
                        // The count is incremented on every exit through this button, so when an
                        // interstitial is ready, the confirmation dialog appears on every
                        // other exit (even counts).
                        if (SharePrefUtils.getBackHomeClickCount(this) % 2 == 0) {
                            BackToHomeDialog.show(this,supportFragmentManager,onCloseClicked = {
                                finish()
                                isExiting = true
                                SharePrefUtils.incrementBackHomeCount(this)
                                SharePrefUtils.incrementBackHomeClickCount(this)
                            })
                        } else {
                            finish()
                            isExiting = true
                            SharePrefUtils.incrementBackHomeCount(this)
                            SharePrefUtils.incrementBackHomeClickCount(this)
                        }
                    } else {
                        finish()
                        isExiting = true
                        SharePrefUtils.incrementBackHomeCount(this)
                        SharePrefUtils.incrementBackHomeClickCount(this)
                    }
        }
        //get my location
        binding.imgMyLocation.setOnSingleClickListener {
                    // Each tap starts a new AirLocation request. On success it updates the stored
                    // start point and moves the camera, but adds no marker.
                    AirLocation(this@DrivingRouteActivity, true, true,
                        object : AirLocation.Callbacks {
                            override fun onSuccess(location: Location) {
                                try {
                                    currentLatitude = location.latitude
                                    currentLongitude = location.longitude
                                    moveCamera(currentLatitude, currentLongitude)

                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onFailed(locationFailedEnum: AirLocation.LocationFailedEnum) {
                                Toast.makeText(
                                    this@DrivingRouteActivity,
                                    getString(R.string.custom_toast_create_zone_Failed_get_current_position),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        })
        }
        //search map location
        binding.ivSearch.setOnSingleClickListener {
            // Search mode makes imgGetDriving use the geocoded coordinates; the driving button
            // itself appears only once searchLocation finds a result.
            isSearchMode = true
            hideKeyboard()
            searchLocation("${binding.edtSearch.text}")
        }
        // home
        binding.tvItemHome.setOnSingleClickListener {
            // With no saved home, a dialog offers to add one. The add screen opens only when the
            // network is available and receives Constant.homeKey as both key and value.
            if (SharePrefUtils.getHomeLocation(this, Constant.homeKey) == null) showDialogAddFavourite {
                if (!isNetworkAvailable()) {
                    Toast.makeText(
                        this,
                        getString(R.string.custom_toast_create_zone_No_internet),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val intent = Intent(this, AddFavouriteHomeWorkActivity::class.java)
                    intent.putExtra(Constant.homeKey, Constant.homeKey)
                    startActivity(intent)
                }
            }
            else {
                // The stored home is read again here. A missing latitude or longitude falls back
                // to 0.0, for both the camera and the destination.
                val modelHomePreviously = SharePrefUtils.getHomeLocation(this, Constant.homeKey)
                modelHomePreviously?.let { showModelMarker(it) }
                // Leaving search mode makes imgGetDriving navigate to the
                // destinationLatitude/Longitude set just below.
                isSearchMode = false
                binding.imgGetDriving.setVisible()
                moveCamera(modelHomePreviously?.latitude ?: 0.0, modelHomePreviously?.longitude ?: 0.0)
                destinationLatitude = modelHomePreviously?.latitude ?: 0.0
                destinationLongitude = modelHomePreviously?.longitude ?: 0.0
                binding.edtSearch.text = getString(R.string.txt_home).toEditable()
            }
        }
        // work
        binding.tvItemWork.setOnSingleClickListener {
            // Same flow as home, using the work slot and Constant.workKey as both the extra key
            // and its value.
            if (SharePrefUtils.getWorkLocation(this, Constant.workKey) == null) showDialogAddFavourite {
                if (!isNetworkAvailable()) {
                    Toast.makeText(
                        this,
                        getString(R.string.custom_toast_create_zone_No_internet),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val intent = Intent(this, AddFavouriteHomeWorkActivity::class.java)
                    intent.putExtra(Constant.workKey, Constant.workKey)
                    startActivity(intent)
                }
            }
            else {
                val modelWorkPreviously = SharePrefUtils.getWorkLocation(this, Constant.workKey)
                modelWorkPreviously?.let { showModelMarker(it) }
                isSearchMode = false
                binding.imgGetDriving.setVisible()
                moveCamera(modelWorkPreviously?.latitude ?: 0.0, modelWorkPreviously?.longitude ?: 0.0)
                destinationLatitude = modelWorkPreviously?.latitude ?: 0.0
                destinationLongitude = modelWorkPreviously?.longitude ?: 0.0
                binding.edtSearch.text = getString(R.string.txt_work).toEditable()
            }
        }
        // Only gathers text: onActivityResult appends the result to the search box, and the user
        // still taps search to geocode it.
        binding.ivVoiceSearch.setOnSingleClickListener {
            isSearchMode = true
            // The recognizer language follows Language.current rather than the device locale.
            val languageToLoad = Language.current.code
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE,
                languageToLoad
            ) // Thêm ngôn ngữ vào Intent
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak something to add note!")
            startActivityForResult(intent, voiceSearchRequestCode)
        }

        // The spoken phrase becomes the destination in onActivityResult, which opens
        // VoiceSearchActivity instead of geocoding on this screen.
        binding.ivVoiceRoute.setOnSingleClickListener {
            isSearchMode = true
            val languageToLoad = Language.current.code
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageToLoad) // Thêm ngôn ngữ vào Intent
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak something to add note!")
            startActivityForResult(intent, voiceRouteRequestCode)
        }

        // isSearchMode picks the source. When it is true, the last geocode result is used with a
        // directions URL; when false, destinationLatitude/Longitude is used with turn-by-turn
        // navigation. Both launches are bound to the Google Maps package and are skipped if no
        // activity resolves.
        binding.imgGetDriving.setOnSingleClickListener {
            if (isSearchMode){
                // Reset here, so a later tap with no new search navigates to the destination
                // fields instead.
                isSearchMode = false
                // Example: a current position of 21.0,105.8 and a search result of 10.7,106.6 give
                // origin=21.0,105.8&destination=10.7,106.6 in the URL.
                val origin = "${currentLatitude},${currentLongitude}"
                val destination = "${searchLatitude},${searchLongitude}"
                val gmmIntentUri = "https://www.google.com/maps/dir/?api=1&origin=$origin&destination=$destination".toUri()
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                // App-resume handling for this activity is switched off before leaving for Maps,
                // and onResume switches it back on when the user returns.
                AppOpenManager.getInstance().disableAppResumeWithActivity(DrivingRouteActivity::class.java)
                if (mapIntent.resolveActivity(packageManager) != null) {
                    startActivity(mapIntent)
                }
            }else{
                AppOpenManager.getInstance().disableAppResumeWithActivity(DrivingRouteActivity::class.java)
                // The navigation URI carries raw coordinates, so a destination left at 0.0
                // produces q=0.0,0.0.
                val gmmIntentUri = "google.navigation:q=${destinationLatitude},${destinationLongitude}&mode=d".toUri()
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                if (mapIntent.resolveActivity(packageManager) != null) {
                    startActivity(mapIntent)
                }
            }
        }

        // The cast throws if the layout's fragment is not a SupportMapFragment; getMapAsync later
        // calls back into onMapReady.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.fragment) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Favourites are read from the database once, at creation. If any step of this chain
        // returns null, the RecyclerView is not set up at all.
        UserDatabase.getInstance(baseContext)?.favouriteLocationDao()?.getAll()?.let{
            binding.rcvDrivingRoute.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
            binding.rcvDrivingRoute.setHasFixedSize(true)
            binding.rcvDrivingRoute.adapter = adapter
            // clear then addAll replaces the old contents. When the database holds no favourites,
            // one placeholder entity with id -1 is shown so the row is not empty.
            adapter.items.clear()
            adapter.items.addAll(it)
            if (adapter.items.isEmpty()){
                adapter.items.add(FavouriteLocationEntity(-1,"Sample Location",34.0522342,118.2436849,"100 W 1st St, Los Angeles, CA 90012, Hoa Kỳ",1,400))
            }
            adapter.notifyDataSetChanged()
        }
        // A tapped favourite becomes the navigation destination the same way home and work do,
        // with its own marker and its name in the search box.
        adapter.onItemClickListener={
            isSearchMode = false
            moveCamera(it.latitude ?: 0.0, it.longitude ?: 0.0)
            destinationLatitude = it.latitude ?: 0.0
            destinationLongitude = it.longitude ?: 0.0
            showEntityMarker(it)
            binding.imgGetDriving.setVisible()
            binding.edtSearch.text = it.zoneName.toEditable()
        }
    }

    /**
     * Replaces the single selection marker with one at the entity's position, using 0.0 for a null
     * coordinate. Before the map is ready, addMarker is skipped and currentMarker becomes null.
     */
    private fun showEntityMarker(entity: FavouriteLocationEntity ) {
            currentMarker?.remove()
            val customIcon = resources.getDrawable(R.drawable.ic_map_marker)!!
            // The icon is rasterised at 88x88, then scaled to 120x120 with filtering before being
            // turned into a marker descriptor.
            val customBitmap = (customIcon.toBitmap(88, 88))
            val rescaledBitmap = Bitmap.createScaledBitmap(customBitmap, 120, 120, true)
            val bitmapDescriptor = drawableToDescriptor(rescaledBitmap.toDrawable(resources))

            val markerOptions = MarkerOptions()
                .position(LatLng(entity.latitude ?: 0.0, entity.longitude ?: 0.0))
                .icon(
                    bitmapDescriptor
                )
            currentMarker = map?.addMarker(markerOptions)
            currentMarker?.showInfoWindow()
    }
    // Hàm hiển thị marker cho vị trí đã lưu
    private fun showModelMarker(zone: FavouriteLocationModel) {
        // Same steps as showEntityMarker, applied to the FavouriteLocationModel that
        // SharePrefUtils returns for home and work.
        currentMarker?.remove()
        val customIcon = resources.getDrawable(R.drawable.ic_map_marker)!!
        val customBitmap = (customIcon.toBitmap(88, 88))
        val rescaledBitmap = Bitmap.createScaledBitmap(customBitmap, 120, 120, true)
        val bitmapDescriptor = drawableToDescriptor(rescaledBitmap.toDrawable(resources))

        val markerOptions = MarkerOptions()
            .position(LatLng(zone.latitude ?: 0.0, zone.longitude ?: 0.0))
            .icon(
                bitmapDescriptor
            )
        currentMarker = map?.addMarker(markerOptions)
        currentMarker?.showInfoWindow()
    }
    /**
     * Draws the drawable into a new ARGB_8888 bitmap of its intrinsic size and wraps that for the
     * map. createBitmap throws if either intrinsic dimension is zero or negative.
     */
    private fun drawableToDescriptor(drawable: BitmapDrawable): BitmapDescriptor {
            val canvas = Canvas()
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            canvas.setBitmap(bitmap)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable.draw(canvas)
            return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
    // Hàm hiển thị marker trên bản đồ
    private fun showMarker(latitude: Double, longitude: Double) {
        // Xóa marker cũ nếu có
        currentMarker?.remove()
        // Tạo icon tùy chỉnh cho marker
        val customIcon = resources.getDrawable(R.drawable.ic_map_marker)!!
        val customBitmap = (customIcon.toBitmap(88, 88))
        val rescaledBitmap = Bitmap.createScaledBitmap(customBitmap, 120, 120, true)
        val bitmapDescriptor = drawableToDescriptor(rescaledBitmap.toDrawable(resources))
        // Thêm marker mới lên bản đồ tại vị trí được chỉ định
        val markerOptions = MarkerOptions()
                .position(LatLng(latitude, longitude))
                .icon(
                    bitmapDescriptor
                )

        // Storing the new marker in currentMarker lets the next selection remove it.
        currentMarker = map!!.addMarker(markerOptions)
        currentMarker?.showInfoWindow()
    }

    /**
     * Every camera move goes through here, animated at a fixed zoom of 15; before onMapReady the
     * map is null and the call does nothing.
     */
    private fun moveCamera(latitude: Double, longitude: Double) {
            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 15f))
    }

    private fun searchLocation(locationName: String) {
        // Network is checked before emptiness, so an empty query while offline still shows the
        // no-internet toast.
        if (!isNetworkAvailable()) {
            Toast(this)
                .showCustomToast(getString(R.string.custom_toast_create_zone_No_internet), this)
            return
        }
        if (locationName.isEmpty()) return

        val geocoder = Geocoder(this, Locale.getDefault())
        // The lookup may wait on the network, so it runs on its own thread and the result is
        // shown on the main thread.
        Thread {
            try {
                val addressList =
                    geocoder.getFromLocationName(locationName, 5) //@maxResults : 0 hoặc lớn hơn
                runOnUiThread {
                    try {
                        // A null list and an empty list behave differently: only the empty list
                        // shows the not-found toast, and null shows nothing.
                        if (addressList?.size == 0) {
                            Toast(this).showCustomToast(
                                getString(R.string.txt_error_not_find_location),
                                this
                            )
                        }
                        if (addressList != null) {
                            if (addressList.isNotEmpty()) {
                                val latitude = addressList[0].latitude
                                val longitude = addressList[0].longitude
                                moveCamera(latitude, longitude)
                                // showMarker runs after the camera starts moving and replaces
                                // whatever selection marker was on the map.
                                showMarker(latitude, longitude)
                                searchLatitude = latitude
                                searchLongitude = longitude
                                binding.imgGetDriving.setVisible()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                // Geocoder failures, such as I/O errors, are only printed; the user sees nothing.
                e.printStackTrace()
            }
        }.start()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The branches depend on requestCode and non-null data only.
        if (requestCode == voiceSearchRequestCode && data != null) {
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // The first recognised phrase is appended straight onto the current text with no
            // separator, so "Ha" plus "noi" gives "Hanoi"; a null results list appends nothing.
            binding.edtSearch.text = "${binding.edtSearch.text}${results?.get(0) ?: ""}".toEditable()
            hideKeyboard()
        }
        if (requestCode == voiceRouteRequestCode && data != null) {
            hideKeyboard()
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Handler() is bound to the calling thread's looper, and onActivityResult runs on the
            // main thread, so the block runs there 2000 ms later.
            Handler().postDelayed({
                // Left within the delay: the screen is gone, so nothing is opened from it.
                if (isFinishing || isDestroyed) return@postDelayed
                // The start point is read when the delay ends, not when recognition finished, so a
                // location update during the wait is included.
                val startLocation = "${currentLatitude},${currentLongitude}"
                // The destination is the spoken text itself, or "null" when no results came back.
                // It is passed unchanged under VoiceSearchActivity.destinationLatLng.
                val destination = "${results?.get(0)}"
                if (!isNetworkAvailable()) {
                    Toast.makeText(
                        this,
                        getString(R.string.custom_toast_create_zone_No_internet),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val intent = Intent(this, VoiceSearchActivity::class.java)
                    intent.putExtra(VoiceSearchActivity.startLocation, startLocation)
                    intent.putExtra(
                        VoiceSearchActivity.destinationLatLng,
                        destination
                    )
                    startActivity(intent)
                    Toast(this).showCustomToast(
                        getString(R.string.txt_toast_navigation_is_ready),
                        this
                    )
                }
            }, 2000)
        }
    }

    /**
     * System back increments only the back-home count. The click count that drives the back
     * arrow's dialog is left unchanged, and no dialog is shown.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        isExiting = true
        SharePrefUtils.incrementBackHomeCount(this)
    }

    /**
     * Runs once the map is ready, after initView. Selections from the extras wait until here
     * because markers and the camera need the map.
     */
    override fun onMapReady(gMap: GoogleMap) {
        map = gMap
        map?.let {
            // Worked cases: traffic only turns traffic on, then the type is set to normal;
            // satellite only sets hybrid; traffic and satellite together give hybrid with traffic
            // still shown.
            if (trafficExtra == Constant.TYPE_TRAFFIC) it.isTrafficEnabled = true
            else it.mapType = GoogleMap.MAP_TYPE_NORMAL
            if (satelliteExtra == Constant.TYPE_SATELLITE) it.mapType = GoogleMap.MAP_TYPE_HYBRID
            else it.mapType = GoogleMap.MAP_TYPE_NORMAL
            it.uiSettings.isZoomControlsEnabled = false
            //Marker current location
            AirLocation(this@DrivingRouteActivity, true, true,
                object : AirLocation.Callbacks {
                    override fun onSuccess(location: Location) {
                        try {
                            currentLatitude = location.latitude
                            currentLongitude = location.longitude
                            // The own-position icon is rasterised at 106x106 and scaled to
                            // 126x126, larger than the 120x120 destination marker.
                            val customIcon = resources.getDrawable(R.drawable.ic_location_my_demo)!!
                            val customBitmap = (customIcon.toBitmap(106, 106))
                            val rescaledBitmap = Bitmap.createScaledBitmap(customBitmap, 126, 126, true)
                            val bitmapDescriptor = drawableToDescriptor(rescaledBitmap.toDrawable(resources))
                            map?.addMarker(
                                MarkerOptions()
                                    .position(LatLng(location.latitude, location.longitude))
                                    .icon(
                                        bitmapDescriptor
                                    )
                            )!!.showInfoWindow()
                            moveCamera(currentLatitude, currentLongitude)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailed(locationFailedEnum: AirLocation.LocationFailedEnum) {
                        Toast.makeText(
                            this@DrivingRouteActivity,
                            getString(R.string.custom_toast_create_zone_Failed_get_current_position),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
            //Nếu là item yêu thích
            favouriteItem?.let {
                // Favourite, parking, home and work are applied in that order, each overwriting
                // the destination and the marker, so the last one present is the one navigated to.
                destinationLatitude = it.latitude ?: 0.0
                destinationLongitude = it.longitude ?: 0.0
                showEntityMarker(it)
                moveCamera(it.latitude ?: 0.0, it.longitude ?: 0.0)
                binding.imgGetDriving.setVisible()
            }
            // Get parking location
            parkingItem?.let {
                // The parking spot gets the same marker as showEntityMarker, built inline here
                // because ParkingLocationEntity is a different type.
                destinationLatitude = it.latitude ?: 0.0
                destinationLongitude = it.longitude ?: 0.0
                currentMarker?.remove()
                val customIcon = resources.getDrawable(R.drawable.ic_map_marker)!!
                val customBitmap = (customIcon.toBitmap(88, 88))
                val rescaledBitmap = Bitmap.createScaledBitmap(customBitmap, 120, 120, true)
                val bitmapDescriptor = drawableToDescriptor(rescaledBitmap.toDrawable(resources))
                val markerOptions = MarkerOptions()
                    .position(LatLng(it.latitude ?: 0.0, it.longitude ?: 0.0))
                    .icon(
                        bitmapDescriptor
                    )
                currentMarker = map?.addMarker(markerOptions)
                currentMarker?.showInfoWindow()
                moveCamera(it.latitude ?: 0.0,it.longitude ?: 0.0)
                binding.imgGetDriving.setVisible()
            }
            // home
            val modelHomePreviously = SharePrefUtils.getHomeLocation(this, Constant.homeKey)
            // The saved home is selected only when it exists and the screen was opened with the
            // home extra; a saved home alone is not enough.
            if (modelHomePreviously !=null && homeExtra!=null){
                showModelMarker(modelHomePreviously)
                moveCamera(modelHomePreviously.latitude ?: 0.0,modelHomePreviously.longitude ?: 0.0)
                destinationLatitude = modelHomePreviously.latitude ?: 0.0
                destinationLongitude = modelHomePreviously.longitude ?: 0.0
                binding.imgGetDriving.setVisible()
            }

            // work
            val modelWorkPreviously = SharePrefUtils.getWorkLocation(this, Constant.workKey)
            // Work is checked after home, so if both apply, work's marker and destination win.
            if (modelWorkPreviously !=null && workExtra!=null){
                showModelMarker(modelWorkPreviously)
                moveCamera(modelWorkPreviously.latitude ?: 0.0,modelWorkPreviously.longitude ?: 0.0)
                destinationLatitude = modelWorkPreviously.latitude ?: 0.0
                destinationLongitude = modelWorkPreviously.longitude ?: 0.0
                binding.imgGetDriving.setVisible()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard()
        // Runs on every return to the screen, including coming back from Google Maps, and
        // refreshes the start point from the cached GPS fix.
        if (isLocationPermissionGranted()) {
            val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
            // isLocationEnabled exists only from API 28, so on older versions this block is
            // skipped and the camera is not moved here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && locationManager.isLocationEnabled && locationManager.isProviderEnabled(
                    LocationManager.GPS_PROVIDER
                )
            ){
                // The last cached GPS fix may be old, but it still replaces the start point that
                // imgGetDriving uses.
                val lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                if (lastKnownLocation != null) {
                    currentLongitude =
                        lastKnownLocation.longitude
                    currentLatitude = lastKnownLocation.latitude
                    moveCamera(currentLatitude, currentLongitude)
                }
            }
        }
        // Turns app-resume handling back on for this activity after imgGetDriving switched it off
        // before opening Maps.
        AppOpenManager.getInstance().enableAppResumeWithActivity(DrivingRouteActivity::class.java)
    }
}
