/*
 * Home screen that sends the user to the app's feature screens and fills app-wide data. `initView`
 * runs the consent flow and then fills two native ad slots. It wires each home card to its handler
 * and sets up the map-type pager. It also refills the shared country and world-tour lists in
 * `Constant` and starts a location lookup when fine location is granted. Feature screens open
 * through the shared `launcher`, whose result callback re-enables the cards. Back presses and
 * returns to this screen choose between the rating dialog and the exit dialog using
 * `SharePrefUtils.isRated` and counters in `SharedPreferences`, while cached ads and ad flags live
 * in `AdsConfig`.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.maps.model.LatLng
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityMainBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.dialog.DialogDismissListener
import com.live.earth.gps.map.navigationstreet.livestreetview.dialog.DialogRatingApp
import com.live.earth.gps.map.navigationstreet.livestreetview.dialog.OnRateClickListener
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.hasPermissions
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.isNetworkAvailable
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.setGone
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.drivingRoute.DrivingRouteActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite.FavouriteLocationActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.mapType.TypeMapAdapter
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.mapType.TypeMapModel
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.myLocation.MyLocationActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.nearMe.NearMeActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.countryInfo.CountryInfoActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.measurement.MeasurementActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.parking.ListParkingLocationActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.worldTour.WorldTourActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.TouristAttraction
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.WorldTour
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.live.earth.gps.map.navigationstreet.livestreetview.util.populateCountries
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.SharePrefUtils
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import dagger.hilt.android.AndroidEntryPoint
import home.helpers.HomeCardClickListener
import home.helpers.ScaleFadeTransformer
import kotlinx.coroutines.launch
import cyteno.com.airlocationlibrary.AirLocation

/**
 * Hilt injects this activity through its generated `Hilt_MainActivity` base. The two listener
 * interfaces let the rating dialog and the exit flow ask this screen to finish.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(), OnRateClickListener, DialogDismissListener {
    /**
     * Created once in `initView` with this activity as both owner and listener. It is null before
     * that, so the `?.` calls in `onBackPressed` and `onResume` do nothing if they run first.
     */
    var ratingDialog: DialogRatingApp? = null
    /**
     * Starts at 0.0, and nothing in this class assigns `latitude`, `longitude` or
     * `currentLocation`.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    /**
     * Assigned in `initView` before the pager uses it; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var adapter: TypeMapAdapter
    /**
     * Goes up by one each time `initView` builds the pager's composite transformer; nothing in
     * this class reads it.
     */
    var transformCount = 0

    var currentLocation: LatLng = LatLng(0.0, 0.0)

    /**
     * The flag comes from the dialog. `onBackPressed` sets `ratingDialog.isExitFlow` to false and
     * `onResume` sets it to true before showing the dialog, so only a dismissal on the exit flow
     * closes the screen.
     */
    override fun onRateDismissed(isExitFlow: Boolean) {
        if (isExitFlow) {
            finish()
        }
    }
    /**
     * Closes the home screen only when the dialog reports that it should; a false value leaves the
     * user on the home screen.
     */
    override fun onDialogDismissed(shouldFinish: Boolean) {
        if (shouldFinish) {
            finish()
        }
    }

    override fun initView() {
        // The consent state is reset on every `initView` before `runUpdateOrShow`. The ad slots
        // are filled only from that call's completion callback, so no native request is made
        // before consent has been handled.
        ConsentHelper.getInstance(this).reset()
        ConsentHelper.getInstance(this).runUpdateOrShow(this) {
            // `lifecycleScope` ties the work to this activity: the block runs on the main thread
            // and is cancelled if the activity is destroyed before it starts. The first slot is
            // filled before the second.
            lifecycleScope.launch {
                loadNativeHome1Ad()
                loadNativeHome2Ad()
            }
        }

        // The plain-click cards pass `HomeCardClickListener` an index from 1 to 6; index 0 is used
        // by the exit dialog's yes button. Changing an index changes which action that listener
        // runs.
        binding.btnSetting.setOnClickListener(HomeCardClickListener(this, 1))
        // The nine cards that open feature screens use `setOnSingleClickListener`, and their
        // `isEnabled` state is restored in the `launcher` result callback. A new card of this kind
        // needs a matching line there.
        binding.lnMyLocation.setOnSingleClickListener(MyLocationClickHandler(this))
        binding.lnFavourites.setOnSingleClickListener(FavouritesClickHandler(this))
        binding.lnNearMe.setOnSingleClickListener(NearMeClickHandler(this))
        binding.lnDrivingRoute.setOnSingleClickListener(DrivingRouteClickHandler(this))
        binding.lnVoiceRoute.setOnSingleClickListener(VoiceRouteClickHandler(this))
        binding.lnParking.setOnSingleClickListener(ParkingClickHandler(this))
        binding.lnMeasurement.setOnSingleClickListener(MeasurementClickHandler(this))
        binding.lnWorldTour.setOnSingleClickListener(WorldTourClickHandler(this))
        binding.lnCountryInfo.setOnSingleClickListener(CountryInfoClickHandler(this))
        binding.lnCompass.setOnClickListener(HomeCardClickListener(this, 2))
        binding.lnSpeedDometer.setOnClickListener(HomeCardClickListener(this, 3))
        binding.lnWorldClock.setOnClickListener(HomeCardClickListener(this, 4))
        binding.lnSTDCodes.setOnClickListener(HomeCardClickListener(this, 5))
        binding.lnISDCodes.setOnClickListener(HomeCardClickListener(this, 6))

        // MapTypeClickHandler gets this activity and handles item clicks. The list below has two
        // map types, with ids 1 and 2.
        adapter = TypeMapAdapter(this, MapTypeClickHandler(this))
        adapter.setItems(
            listOf(
                TypeMapModel(
                    1, R.drawable.ic_traffic_map, R.string.txt_traffic_map
                ), TypeMapModel(
                    2, R.drawable.ic_satellite_map, R.string.txt_satellite_map
                )
            )
        )
        // ViewPager2 setup for the map-type cards: the adapter, no clipping, the offscreen limit,
        // the overscroll mode, the page transformers, and the page-change callback.
        binding.viewPager2.also {
            it.adapter = adapter
            // With both clipping flags off, neighbouring pages can draw into the pager's padding
            // instead of being cut at its edge.
            it.clipToPadding = false
            it.clipChildren = false
            // Keeps up to three pages on each side attached. With only two map types, both pages
            // stay attached at all times.
            it.offscreenPageLimit = 3
            // ViewPager2's first child is its inner `RecyclerView`, so the overscroll effect is
            // set on that view rather than on the pager. This line relies on the child already
            // existing when `initView` runs.
            it.getChildAt(0).overScrollMode = View.OVER_SCROLL_ALWAYS
            val compositePageTransformer = CompositePageTransformer()
            // `MarginPageTransformer(0)` adds no gap between pages; `ScaleFadeTransformer` is
            // applied after it inside the same composite.
            compositePageTransformer.addTransformer(MarginPageTransformer(0))
            compositePageTransformer.addTransformer(ScaleFadeTransformer(0))
            transformCount++
            it.setPageTransformer(compositePageTransformer)
            // A new `PageChangeCallback` is registered on each `initView`, and nothing here
            // unregisters it.
            it.registerOnPageChangeCallback(PageChangeCallback(this))
        }

        // Both shared lists are refilled from empty, so recreating this screen adds no duplicates.
        Constant.listCountry.clear()
        Constant.worldTours.clear()
        // `populateCountries()` runs right after `listCountry` is cleared, so it fills an empty
        // list.
        populateCountries()
        // Each `TouristAttraction` takes latitude and then longitude; for example, Statue Of
        // Liberty is 40.689247, -74.044502, north and west. Every `getDrawable(...)!!` throws if
        // the resource resolves to null, which would stop `initView` partway through.
        Constant.worldTours.add(
            WorldTour(0, getString(R.string.txt_united_states), arrayListOf<TouristAttraction>().apply {
                add(TouristAttraction(0, "Statue Of Liberty", getDrawable(R.drawable.ic_us_statue_of_liberty)!!, 40.689247, -74.044502))
                add(TouristAttraction(1, "Niagara Falls", getDrawable(R.drawable.ic_us_niagara_falls)!!, 43.092461, -79.04715))
                add(TouristAttraction(2, "Walt Disney World", getDrawable(R.drawable.ic_us_walt_disney_world)!!, 28.37758213979446, -81.57068635906228))
                add(TouristAttraction(3, "Grand Canyon", getDrawable(R.drawable.ic_us_grand_canyon)!!, 36.16911807087195, -112.11920480965328))
                add(TouristAttraction(4, "Holywood", getDrawable(R.drawable.ic_us_holywood)!!, 34.13473362733049, -118.32090791673616))
                add(TouristAttraction(5, "Manhattan", getDrawable(R.drawable.ic_us_manhattan)!!, 40.749946275087396, -73.98442116957052))
                add(TouristAttraction(6, "Yosemite National Park", getDrawable(R.drawable.ic_us_yosemite_national_park)!!, 37.87650370102888, -119.53738884522433))
                add(TouristAttraction(7, "Las Vegas", getDrawable(R.drawable.ic_us_las_vegas)!!, 36.17146900423321, -115.14135772201666))
            }, getDrawable(R.drawable.ic_flag_us)!!)
        )
        Constant.worldTours.add(
            WorldTour(1, getString(R.string.txt_united_kingdom), arrayListOf<TouristAttraction>().apply {
                add(TouristAttraction(0, "Big Ben", getDrawable(R.drawable.ic_uk_big_ben)!!, 51.50073722777536, -0.12462438561717615))
                add(TouristAttraction(1, "London Eye", getDrawable(R.drawable.ic_uk_london_eye)!!, 51.50318845881225, -0.1195218846300546))
                add(TouristAttraction(2, "Stonehenge", getDrawable(R.drawable.ic_uk_stonehenge)!!, 51.17896268140254, -1.8261720870926175))
                add(TouristAttraction(3, "Hyde Park", getDrawable(R.drawable.ic_uk_hyde_park)!!, 51.50739048292108, -0.1641456889281913))
                add(TouristAttraction(4, "Loch Ness", getDrawable(R.drawable.ic_uk_loch_ness)!!, 57.272442766385375, -4.489333345920669))
                add(TouristAttraction(5, "Dunluce Castle", getDrawable(R.drawable.ic_uk_dunluce_castle)!!, 55.210790315938134, -6.579520471564094))
                add(TouristAttraction(6, "Trafford Center", getDrawable(R.drawable.ic_uk_trafford_center)!!, 53.46565245469148, -2.3502170581530546))
                add(TouristAttraction(7, "Windsor Castle", getDrawable(R.drawable.ic_uk_windsor_castle)!!, 51.48398750875811, -0.6043919735862551))
            }, getDrawable(R.drawable.ic_english_flag)!!)
        )
        Constant.worldTours.add(
            WorldTour(2, getString(R.string.txt_france), arrayListOf<TouristAttraction>().apply {
                add(TouristAttraction(0, "Eiffel Tower", getDrawable(R.drawable.ic_france_eiffel_tower)!!, 48.858440658721015, 2.294545670477375))
                add(TouristAttraction(1, "Arc De Triomphe", getDrawable(R.drawable.ic_france_arc_de_triomphe)!!, 48.87386929353148, 2.2950704128064996))
                add(TouristAttraction(2, "Notre Dame", getDrawable(R.drawable.ic_france_notredame)!!, 48.852822638627245, 2.350052782911063))
                add(TouristAttraction(3, "Moulin Rouge", getDrawable(R.drawable.ic_france_moulin_rouge)!!, 48.884243108085144, 2.3322626262997073))
                add(TouristAttraction(4, "Louvre Museum", getDrawable(R.drawable.ic_france_louvre_museum)!!, 48.86067459714317, 2.3376332686272017))
                add(TouristAttraction(5, "Centre Pompidou", getDrawable(R.drawable.ic_france_centre_pompidou)!!, 48.860712555517495, 2.3522664551344667))
                add(TouristAttraction(6, "Musee d’Orsay", getDrawable(R.drawable.ic_france_musee_orsay)!!, 48.859996663918956, 2.326593583970178))
                add(TouristAttraction(7, "Palace of Versailles", getDrawable(R.drawable.ic_france_palace_of_versailles)!!, 48.804893136462894, 2.120355397460557))
            }, getDrawable(R.drawable.ic_lg_french)!!)
        )
        Constant.worldTours.add(
            WorldTour(3, getString(R.string.txt_Australia), arrayListOf<TouristAttraction>().apply {
                add(TouristAttraction(0, "Great Ocean Road", getDrawable(R.drawable.ic_great_ocean_road)!!, -38.40698821673203, 144.18651288756547))
                add(TouristAttraction(1, "Kakadu National Park", getDrawable(R.drawable.ic_kakadu_national_park)!!, -13.092219937529567, 132.3937657966008))
                add(TouristAttraction(2, "Blue Mountains National Park", getDrawable(R.drawable.ic_blue_mountains_national_park)!!, -33.86954461632205, 150.35010278715944))
                add(TouristAttraction(3, "Fraser Island", getDrawable(R.drawable.ic_fraser_island)!!, -24.976994826666612, 153.3534380684046))
                add(TouristAttraction(4, "Uluru", getDrawable(R.drawable.ic_uluru)!!, -25.34426064579644, 131.03500003400737))
                add(TouristAttraction(5, "Heide Museum of Modern Art", getDrawable(R.drawable.ic_heide_museum_of_modern_art)!!, -37.75807888502648, 145.08321577034567))
                add(TouristAttraction(6, "Harbor Bridge", getDrawable(R.drawable.ic_harbor_bridge)!!, -33.85220826269222, 151.21084074135808))
                add(TouristAttraction(7, "Sydney Opera House", getDrawable(R.drawable.ic_sydney_opera_house)!!, -33.8567041870005, 151.21531815485096))
                add(TouristAttraction(8, "Carlton Gardens", getDrawable(R.drawable.ic_carlton_gardens)!!, -37.80537183420902, 144.97140166849735))
                add(TouristAttraction(9, "Great Barrier Reef", getDrawable(R.drawable.ic_great_barrier_beef)!!, -15.664928486858129, 145.49784583119794))
            }, getDrawable(R.drawable.ic_flag_australia)!!)
        )
        Constant.worldTours.add(
            WorldTour(4, getString(R.string.txt_italy), arrayListOf<TouristAttraction>().apply {
                add(TouristAttraction(0, "Colosseo", getDrawable(R.drawable.ic_colosseo)!!, 41.89054564558185, 12.492145069313963))
                add(TouristAttraction(1, "Cinque Terre", getDrawable(R.drawable.ic_cinque_terre)!!, 44.13497046039184, 9.68516582006279))
                add(TouristAttraction(2, "Florence", getDrawable(R.drawable.ic_florence)!!, 43.76891908097351, 11.256588401158211))
                add(TouristAttraction(3, "Torre di Pisa", getDrawable(R.drawable.ic_torre_di_pisa)!!, 43.72327765140305, 10.396597))
                add(TouristAttraction(4, "Sicily", getDrawable(R.drawable.ic_sicily)!!, 37.63734639218032, 13.933193121184598))
                add(TouristAttraction(5, "Pompeii", getDrawable(R.drawable.ic_pompeii)!!, 40.75006403820242, 14.485013071929503))
                add(TouristAttraction(6, "Capri", getDrawable(R.drawable.ic_capri)!!, 40.54498514829732, 14.222991346611247))
                add(TouristAttraction(7, "Venice", getDrawable(R.drawable.ic_venice)!!, 45.485824517227805, 12.415735372297961))
            }, getDrawable(R.drawable.ic_flag_italy)!!)
        )
        Constant.worldTours.add(
            WorldTour(5, getString(R.string.txt_india), arrayListOf<TouristAttraction>().apply {
                add(TouristAttraction(0, "Taj Mahal", getDrawable(R.drawable.ic_taj_mahal)!!, 27.175278399820982, 78.0421421967294))
                add(TouristAttraction(1, "Red Fort", getDrawable(R.drawable.ic_red_fort)!!, 28.65632896192376, 77.24104081040213))
                add(TouristAttraction(2, "Gateway of India", getDrawable(R.drawable.ic_gateway_of_india)!!, 18.92200596002927, 72.83466648781278))
                add(TouristAttraction(3, "Amber Fort", getDrawable(R.drawable.ic_amber_fort)!!, 26.912567513113753, 75.78721725254437))
                add(TouristAttraction(4, "Agra Fort", getDrawable(R.drawable.ic_agra_fort)!!, 27.179685482846967, 78.02113345440105))
                add(TouristAttraction(5, "Mysore Palace", getDrawable(R.drawable.ic_mysore_palace)!!, 12.305288776196345, 76.65519635415588))
                add(TouristAttraction(6, "Ajanta Caves", getDrawable(R.drawable.ic_ajanta_caves)!!, 20.551960740926084, 75.70325209659242))
                add(TouristAttraction(7, "Harmandir Sahib", getDrawable(R.drawable.ic_harmandir_sahib)!!, 31.620071634903923, 74.87649562568116))
            }, getDrawable(R.drawable.ic_hindi_flag)!!)
        )
        Constant.worldTours.add(
            WorldTour(6, getString(R.string.txt_egypt), arrayListOf<TouristAttraction>().apply {
                add(TouristAttraction(0, "Pyramids of Giza", getDrawable(R.drawable.ic_pyramids_of_giza)!!, 29.979302069605044, 31.134133251810567))
                add(TouristAttraction(1, "Valley of Kings", getDrawable(R.drawable.ic_valley_of_kings)!!, 25.740473228534576, 32.60157222925803))
                add(TouristAttraction(2, "Islamic Cairo", getDrawable(R.drawable.ic_islamic_cairo)!!, 30.06273735854583, 31.267846059502713))
                add(TouristAttraction(3, "Citadel of Saladin", getDrawable(R.drawable.ic_citadel_of_saladin)!!, 30.02870721353541, 31.259911041919814))
                add(TouristAttraction(4, "Aswan", getDrawable(R.drawable.ic_aswan)!!, 24.089070031762077, 32.89976422702604))
                add(TouristAttraction(5, "Rock Temples of Abu Simbel", getDrawable(R.drawable.ic_rock_temples_of_abu_simbel)!!, 22.337321193618433, 31.625798996625143))
                add(TouristAttraction(6, "Egyptian Museum", getDrawable(R.drawable.ic_egyptian_museum)!!, 29.99390648471838, 31.119598488108466))
                add(TouristAttraction(7, "White Desert", getDrawable(R.drawable.ic_white_desert)!!, 28.384977602894953, 28.908442950142412))
                add(TouristAttraction(8, "Abydos", getDrawable(R.drawable.ic_abydos)!!, 26.183594556175823, 31.92259040356659))
            }, getDrawable(R.drawable.ic_flag_egypt)!!)
        )
        // Tour ids run from 0 to 8, but Vietnam (id 8) is added before China (id 7). For these
        // two, list position and id differ: Vietnam sits at index 7 and China at index 8.
        Constant.worldTours.add(
            WorldTour(8, getString(R.string.txt_vietnam), arrayListOf<TouristAttraction>().apply {
                add(TouristAttraction(0, "Hanoi", getDrawable(R.drawable.ic_hanoi)!!, 21.028531025751114, 105.85260047538303))
                add(TouristAttraction(1, "Ha Long Bay", getDrawable(R.drawable.ic_ha_long_bay)!!, 20.93401955434298, 107.09971412702669))
                add(TouristAttraction(2, "Sa Pa", getDrawable(R.drawable.ic_sapa)!!, 22.33853982103589, 103.84951572162603))
                add(TouristAttraction(3, "Dong Van Plateau", getDrawable(R.drawable.ic_dong_van_plateau)!!, 23.26040139281617, 105.25724673141588))
                add(TouristAttraction(4, "Hoi An", getDrawable(R.drawable.ic_hoi_an)!!, 15.880009416476895, 108.33772114307253))
                add(TouristAttraction(5, "Hue", getDrawable(R.drawable.ic_hue)!!, 16.46390424831491, 107.59088854289146))
                add(TouristAttraction(6, "Da Nang", getDrawable(R.drawable.ic_da_nang)!!, 16.05446653628047, 108.20209476328117))
                add(TouristAttraction(7, "Phu Quoc", getDrawable(R.drawable.ic_phu_quoc)!!, 10.281370668115185, 103.92110617977016))
                add(TouristAttraction(8, "Ho Chi Minh City", getDrawable(R.drawable.ic_ho_chi_minh_city)!!, 10.795015584681607, 106.72182417868119))
                add(TouristAttraction(9, "Da Lat", getDrawable(R.drawable.ic_da_lat)!!, 11.939842053061735, 108.45518234054546))
            }, getDrawable(R.drawable.ic_flag_viet_nam)!!)
        )
        Constant.worldTours.add(
            WorldTour(7, getString(R.string.txt_china), arrayListOf<TouristAttraction>().apply {
                add(TouristAttraction(0, "Forbidden City", getDrawable(R.drawable.ic_forbidden_city)!!, 39.91696011798545, 116.3971835547824))
                add(TouristAttraction(1, "Terracotta Army", getDrawable(R.drawable.ic_terracotta_army)!!, 34.38426579408977, 109.27852398343414))
                add(TouristAttraction(2, "Temple of Heaven", getDrawable(R.drawable.ic_temple_of_heaven)!!, 39.882320231184956, 116.40663778361697))
                add(TouristAttraction(3, "Great Wall Of China", getDrawable(R.drawable.ic_great_wall_of_china)!!, 40.43203833604768, 116.57032125295055))
                add(TouristAttraction(4, "The Bund", getDrawable(R.drawable.ic_the_bund)!!, 31.24037973384278, 121.49039973340727))
                add(TouristAttraction(5, "Yangshuo County", getDrawable(R.drawable.ic_yangshuo_county)!!, 24.917240086089148, 110.53190375353695))
                add(TouristAttraction(6, "Lhasa", getDrawable(R.drawable.ic_lhasa)!!, 29.64403998933721, 91.11449096785279))
                add(TouristAttraction(7, "Zhangjiajie National Forest Park", getDrawable(R.drawable.ic_zhangjiajie_national_forest_park)!!, 29.31549207283737, 110.43474553911133))
            }, getDrawable(R.drawable.ic_flag_china)!!)
        )
        // The dialog is built once and reused. `onBackPressed` and `onResume` only change its
        // `isExitFlow` flag before each `show`.
        ratingDialog = DialogRatingApp(this, this)
        // The lookup starts only when `ACCESS_FINE_LOCATION` is already granted, using
        // `SyncLocationCallback` bound to this activity. Without the permission, the location
        // label is left empty.
        if (hasPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))){
            AirLocation(this, true, true, SyncLocationCallback(this))
        } else {
            binding.tvLocation.text = ""
        }
    }

    /**
     * Uses the cached AdsConfig.nativeAdHome1 when present and requests native_home1 only when
     * it is null. Nothing is shown unless the flag, consent and a ready interstitial all hold.
     */
    fun loadNativeHome1Ad() {
        // Unlike the second slot, this one also needs a ready interstitial before it shows
        // anything. A false flag, missing consent or no ready interstitial sends control to the
        // else branch, which hides the slot.
        if (AdsConfig.isNativeHome1Enabled && ConsentHelper.getInstance(this).canRequestAds()
            && Admob.getInstance().isInterstitialReady()
        ) {
            // The request result arrives in `NativeHome1Callback`, not here. With no cached ad,
            // this call only starts the request and leaves the container as it is.
            if (AdsConfig.nativeAdHome1 == null) {
                Admob.getInstance().loadNativeAd(
                    NativeHome1Callback(this),
                    this,
                    getString(R.string.native_home1)
                )
            } else {
                // Picks the full-media layout when an interstitial is ready, and the normal small
                // layout otherwise. The inflated root must be a `NativeAdView` or the cast throws.
                val adViewNative: NativeAdView
                if (Admob.getInstance().isInterstitialReady()) {
                    adViewNative =
                        LayoutInflater.from(this).inflate(
                            R.layout.layout_native_small_media_full_ads,
                            null
                        ) as NativeAdView
                } else {
                    adViewNative =
                        LayoutInflater.from(this).inflate(
                            R.layout.layout_native_small_media_normal,
                            null
                        ) as NativeAdView
                }
                // Clears the container before adding the new view, so repeated calls leave exactly
                // one ad view in `frNativeAds`.
                binding.frNativeAds.removeAllViews()
                binding.frNativeAds.addView(adViewNative)
                // Fills the new view from the cached `AdsConfig.nativeAdHome1`; the same cached ad
                // can be shown again on later calls.
                Admob.getInstance().populateNativeAd(AdsConfig.nativeAdHome1, adViewNative)
            }
        } else {
            // The fallback empties `rlNative` but hides `frNativeAds`, so both containers are
            // involved in clearing the first slot.
            binding.rlNative.removeAllViews()
            binding.frNativeAds.setGone()
        }
    }

    /**
     * Uses the cached AdsConfig.nativeAdHome2 when present. A new native_home2 request is made
     * only with a network connection; otherwise the slot is emptied and hidden.
     */
    fun loadNativeHome2Ad() {
        // Only the enabled flag and consent are checked here. Interstitial readiness affects only
        // which layout is used, so this slot can show while the first one stays hidden.
        if (AdsConfig.isNativeHome2Enabled && ConsentHelper.getInstance(this).canRequestAds()) {
            if (AdsConfig.nativeAdHome2 == null) {
                // Without a network connection no request is made, and the slot is emptied and
                // hidden at once rather than waiting for a callback.
                if (isNetworkAvailable()) {
                    Admob.getInstance().loadNativeAd(
                        NativeHome2Callback(this),
                        this,
                        getString(R.string.native_home2)
                    )
                } else {
                    // Clears `frNativeAds2` before hiding it, so no ad view from an earlier call
                    // stays attached.
                    binding.frNativeAds2.removeAllViews()
                    binding.frNativeAds2.setGone()
                }
            } else {
                // Layout choice follows the same rule as the first slot: full-media when an
                // interstitial is ready, and normal otherwise.
                val adViewNativeHome2: NativeAdView
                if (Admob.getInstance().isInterstitialReady()) {
                    adViewNativeHome2 =
                        LayoutInflater.from(this).inflate(
                            R.layout.layout_native_small_media_full_ads,
                            null
                        ) as NativeAdView
                } else {
                    adViewNativeHome2 =
                        LayoutInflater.from(this).inflate(
                            R.layout.layout_native_small_media_normal,
                            null
                        ) as NativeAdView
                }
                binding.frNativeAds2.removeAllViews()
                binding.frNativeAds2.addView(adViewNativeHome2)
                Admob.getInstance().populateNativeAd(AdsConfig.nativeAdHome2, adViewNativeHome2)
            }
        } else {
            // As in the first slot, the fallback empties `rlNative2` and hides `frNativeAds2`.
            binding.rlNative2.removeAllViews()
            binding.frNativeAds2.setGone()
        }
    }

    /**
     * This runs only while AdsConfig.nativeAdAll is null and only with both network and
     * consent. Otherwise the call does nothing and there is no callback.
     */
    fun preloadNativeAll() {
        // The cached `AdsConfig.nativeAdAll` is the guard, so repeated calls make no new request
        // once an ad is held. The result goes to `PreloadNativeAllCallback`, which takes no
        // reference to this activity.
        if (AdsConfig.nativeAdAll == null) {
            if (isNetworkAvailable() && ConsentHelper.getInstance(this).canRequestAds()) {
                Admob.getInstance().loadNativeAd(
                    PreloadNativeAllCallback(),
                    this,
                    getString(R.string.native_all)
                )
            }
        }
    }

    /**
     * Requests `native_permission_inapp` only while `AdsConfig.nativeAdPermission` is null and
     * both network and consent allow it. Otherwise it returns without a request.
     * `PreloadNativePermissionCallback` receives the result.
     */
    fun preloadNativePermission() {
        if (AdsConfig.nativeAdPermission == null) {
            if (isNetworkAvailable() && ConsentHelper.getInstance(this).canRequestAds()) {
                Admob.getInstance().loadNativeAd(
                    PreloadNativePermissionCallback(),
                    this,
                    getString(R.string.native_permission_inapp)
                )
            }
        }
    }

    override fun onBackPressed() {
        // The counter lives in the `PREF_NAME` preferences under `NUMBER_BACK` and defaults to 1.
        // It is a different store and key from the `counts_back_home` value that `onResume` reads.
        val numberBackPress = getSharedPreferences("PREF_NAME", MODE_PRIVATE).getInt("NUMBER_BACK", 1)
        if (!SharePrefUtils.isRated(this)) {
            // With the default 1, the first back press shows the rating dialog and stores 2. A
            // stored value of 2 is not in this list, so the next press goes to the exit dialog and
            // the count stays at 2.
            if (numberBackPress == 1 || numberBackPress == 3 || numberBackPress == 5 || numberBackPress == 7) {
                // The counter is written before the dialog is shown, so the prompt for the same
                // value does not repeat even if the dialog is dismissed at once.
                getSharedPreferences("PREF_NAME", MODE_PRIVATE).edit().putInt("NUMBER_BACK", numberBackPress + 1).apply()
                // A back-press prompt is not an exit flow, so dismissing this rating dialog does
                // not finish the activity through `onRateDismissed`.
                ratingDialog?.isExitFlow = false
                ratingDialog?.show(supportFragmentManager, "SaveVoiceActivity")
            } else {
                // Users who have already rated, or whose counter is even or above 7, skip the
                // rating dialog entirely.
                showExitDialog()
            }
        } else {
            showExitDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("ttn", "onResume")
        // Rating prompt after coming back from My Location or Driving Route
        if (MyLocationActivity.isExiting || DrivingRouteActivity.isExiting) {
            MyLocationActivity.isExiting = false
            DrivingRouteActivity.isExiting = false
            if (!SharePrefUtils.isRated(this)) {
                // Read from the `data` preferences with default 0, and not written anywhere in
                // this class. With the default 0, the method returns here.
                val numberBackPress: Int =
                    getSharedPreferences("data", MODE_PRIVATE).getInt("counts_back_home", 0)
                // This early return also skips the ad reload and the app-open step below. On such
                // a resume, `isReloadAds` and `AdsConfig.isHomeAppOpenAdAllowed` keep their values
                // until a later `onResume`.
                if (numberBackPress != 2 && numberBackPress != 4 && numberBackPress != 6 && numberBackPress != 8) {
                    return
                }
                // Marks this prompt as an exit flow, so `onRateDismissed(true)` finishes the home
                // screen.
                ratingDialog?.isExitFlow = true
                ratingDialog?.show(supportFragmentManager, "")
                Log.d("DEVTAG", "onResume: $numberBackPress")
            }
        }
        // The flag is cleared before the preloads, so one setting of `isReloadAds` produces a
        // single round of preload calls.
        if (isReloadAds) {
            isReloadAds = false
            preloadNativeAll()
            preloadNativePermission()
            AdsConfig.loadNativeTour1(this)
        }
        // When the flag is already true, the home screen is removed from the app-open manager's
        // excluded list. When it is false, this resume only sets it to true, so the removal
        // happens on the next `onResume`.
        if (AdsConfig.isHomeAppOpenAdAllowed) {
            AppOpenManager.getInstance().removeExcludedActivity(MainActivity::class.java)
        } else {
            AdsConfig.isHomeAppOpenAdAllowed = true
        }
    }

    /**
     * Each `Open...Click` listener starts its screen through `launcher`, so the card-enabling
     * result callback runs when that screen returns.
     */
    inner class OpenCountryInfoClick: View.OnClickListener {
        override fun onClick(view: View) {
            Intent(this@MainActivity, CountryInfoActivity::class.java).apply {
                launcher.launch(this)
            }
        }
    }

    inner class OpenWorldTourClick: View.OnClickListener {
        override fun onClick(view: View) {
            Intent(this@MainActivity, WorldTourActivity::class.java).apply {
                launcher.launch(this)
            }
        }
    }

    inner class OpenMeasurementClick: View.OnClickListener {
        override fun onClick(view: View) {
            Intent(this@MainActivity, MeasurementActivity::class.java).apply {
                launcher.launch(this)
            }
        }
    }

    inner class OpenParkingClick: View.OnClickListener {
        override fun onClick(view: View) {
            Intent(this@MainActivity, ListParkingLocationActivity::class.java).apply {
                launcher.launch(this)
            }
        }
    }

    /**
     * Voice route opens the same `DrivingRouteActivity` as the driving-route card, told apart only
     * by the `Constant.VOICE_ROUTE` extra. Unlike driving route, it never goes through the
     * interstitial path.
     */
    inner class OpenVoiceRouteClick: View.OnClickListener {
        override fun onClick(view: View) {
            Intent(this@MainActivity, DrivingRouteActivity::class.java).apply {
                putExtra(Constant.VOICE_ROUTE, Constant.VOICE_ROUTE)
                launcher.launch(this)
            }
        }
    }

    inner class OpenDrivingRouteClick: View.OnClickListener {
        override fun onClick(view: View) {
            // Goes through `openDrivingRouteWithAd` with `DRIVING_ROUTE_KEY_ADS`, so an
            // interstitial may be shown before the screen opens.
            openDrivingRouteWithAd(this@MainActivity, DRIVING_ROUTE_KEY_ADS)
        }
    }

    inner class OpenNearMeClick: View.OnClickListener {
        override fun onClick(view: View) {
            Intent(this@MainActivity, NearMeActivity::class.java).apply {
                launcher.launch(this)
            }
        }
    }

    inner class OpenFavouritesClick: View.OnClickListener {
        override fun onClick(view: View) {
            Intent(this@MainActivity, FavouriteLocationActivity::class.java).apply {
                launcher.launch(this)
            }
        }
    }

    inner class OpenMyLocationClick: View.OnClickListener {
        override fun onClick(view: View) {
            Intent(this@MainActivity, MyLocationActivity::class.java).apply {
                launcher.launch(this)
            }
        }
    }

    /**
     * A new dialog is built on every call, and only its two buttons can close it. A native ad is
     * requested into it only when consent allows, the navigation native flag is on and an
     * interstitial is ready; otherwise the ad area is hidden.
     */
    fun showExitDialog() {
        val dialogGoBack = Dialog(this)
        val viewGoback = LayoutInflater.from(this).inflate(R.layout.dialog_go_back, null, false)
        dialogGoBack.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogGoBack.setContentView(viewGoback)
        // With cancel disabled, neither back nor an outside tap closes the dialog; only the cancel
        // and yes buttons end it.
        dialogGoBack.setCancelable(false)
        // Width is 80% of the screen, truncated; for example, a 1080 px wide screen gives a 864 px
        // dialog.
        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        val window: Window? = dialogGoBack.window
        if (window != null) {
            // A transparent window background lets the dialog layout's own shape show without the
            // default frame.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogGoBack.show()
        // The dialog is already visible when the ad request starts. `LoadNativeExitCallback`
        // receives the dialog so it can place the ad once loaded.
        if (ConsentHelper.getInstance(this).canRequestAds()) {
            if (AdsConfig.isNativeNavigationEnabled && Admob.getInstance().isInterstitialReady()) {
                Admob.getInstance().loadNativeAd(
                    LoadNativeExitCallback(this, dialogGoBack),
                    this,
                    getString(R.string.native_exit)
                )
            } else {
                // `rl_native` must exist in `dialog_go_back` or the `!!` throws. The button
                // lookups below rely on the same rule for `bt_cancel` and `bt_yes`.
                val rlNative: View = dialogGoBack.findViewById<RelativeLayout>(R.id.rl_native)!!
                rlNative.setGone()
            }
        } else {
            val rlNative: View = dialogGoBack.findViewById<RelativeLayout>(R.id.rl_native)!!
            rlNative.setGone()
        }
        val btnCancel = dialogGoBack.findViewById<Button>(R.id.bt_cancel)!!
        btnCancel.setOnClickListener { dialogGoBack.dismiss() }
        val btnYes = dialogGoBack.findViewById<Button>(R.id.bt_yes)!!
        // Index 0 routes the yes button to `HomeCardClickListener`'s own action for this case;
        // this method does not finish the activity itself.
        btnYes.setOnClickListener(HomeCardClickListener(this, 0))
    }

    override fun inflateBinding(layoutInflater: LayoutInflater) = ActivityMainBinding.inflate(layoutInflater)

    companion object {
        const val DEFAULT_INDEX = 0
        const val DRIVING_ROUTE_KEY_ADS = "driving_route"

        // The interstitial path is taken only when the home-cards flag, a network connection, a
        // ready interstitial and an elapsed ad interval all hold. On that path this method returns
        // without starting the screen and hands `activity` and `key` to
        // `LoadInterMapViewCallback`.
        @JvmStatic
        fun openDrivingRouteWithAd(activity: MainActivity, key: String) {
            if (AdsConfig.isInterHomeCardsEnabled) {
                if (Constant.isNetworkAvailable(activity) && Admob.getInstance().isInterstitialReady() && AdsConfig.isAdIntervalElapsed(
                        activity
                    )
                ) {
                    Admob.getInstance().showInterstitial(
                        activity,
                        activity.getString(R.string.inter_home),
                        LoadInterMapViewCallback(activity, key)
                    )
                    return
                }
            }
            val intent = Intent(activity, DrivingRouteActivity::class.java)
            // The key is used as both the extra's name and its value, so the driving-route screen
            // can check it by name alone.
            intent.putExtra(key, key)
            // Starts the screen through the activity's shared `launcher`, so the cards are
            // re-enabled when the screen returns.
            activity.launcher.launch(intent)
        }

    }
    /**
     * Registered as a property initializer, so it is in place before the activity starts.
     * `registerForActivityResult` must be called before the activity reaches STARTED.
     */
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Runs on every return whatever the result code, re-enabling all nine single-click cards.
        // Any card disabled while its screen was open becomes tappable again.
        binding.lnMyLocation.isEnabled = true
        binding.lnFavourites.isEnabled = true
        binding.lnNearMe.isEnabled = true
        binding.lnDrivingRoute.isEnabled = true
        binding.lnVoiceRoute.isEnabled = true
        binding.lnParking.isEnabled = true
        binding.lnMeasurement.isEnabled = true
        binding.lnWorldTour.isEnabled = true
        binding.lnCountryInfo.isEnabled = true
    }
}
