package tasks

import android.view.View
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityAddFavouriteBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityAddFavouriteHomeWorkBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityAddParkingLocationBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityCountryInfoBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityIntroBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityWorldClockBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.intro.IntroActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.language.LanguageActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite.AddFavouriteActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite.AddFavouriteHomeWorkActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.countryInfo.CountryInfoActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.parking.AddParkingLocationActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.worldClock.ListWorkClockActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.view.ScarBannerContainer
import com.vungle.ads.internal.omsdk.OMInjector
import com.vungle.ads.internal.util.ActivityManager

/**
 * target must be the type that kind expects. A mismatch throws ClassCastException when run()
 * executes, not at construction.
 */
class ActivityTask(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        // Kinds 0–6 update app screens and 7–14 forward to the ad SDKs. Any other value casts
        // target to ActivityManager.
        when (kind) {
            0 -> {
                val activity = target as IntroActivity

                val binding = activity.binding as ActivityIntroBinding
                binding.btnNext.isEnabled = true
            }

            1 -> {
                val activity = target as LanguageActivity

                val adapter = activity.adapter
                adapter.showTapHint = true
                // Setting the flag alone changes nothing on screen. Only the item at position 1 is
                // rebound to show the hint.
                adapter.notifyItemChanged(1)
            }

            2 -> {
                val activity = target as AddFavouriteActivity

                val binding = activity.binding as ActivityAddFavouriteBinding
                // Favourite and parking screens share isInterTour1Enabled, country info uses
                // isInterTour2Enabled, and world clock uses isNativeTour3Enabled.
                activity.checkShowAds(binding.rlNative, AdsConfig.isInterTour1Enabled)
            }

            3 -> {
                val activity = target as AddFavouriteHomeWorkActivity

                val binding = activity.binding as ActivityAddFavouriteHomeWorkBinding
                binding.includeLayout.delayedView.visibility = View.VISIBLE
            }

            4 -> {
                val activity = target as CountryInfoActivity

                val binding = activity.binding as ActivityCountryInfoBinding
                activity.checkShowAds(binding.rlNative, AdsConfig.isInterTour2Enabled)
            }

            5 -> {
                val activity = target as AddParkingLocationActivity

                val binding = activity.binding as ActivityAddParkingLocationBinding
                activity.checkShowAds(binding.rlNative, AdsConfig.isInterTour1Enabled)
            }

            6 -> {
                val activity = target as ListWorkClockActivity

                val binding = activity.binding as ActivityWorldClockBinding
                activity.checkShowAds(binding.rlNative, AdsConfig.isNativeTour3Enabled)
            }

            // Deferred work handed over by the ad SDKs
            7 -> UnityAdsImplementation.a(target as IUnityAdsTokenListener)

            8 -> BiddingBaseManager.c(target as BiddingBaseManager)

            9 -> LoadOperationState.a(target as LoadOperationState)

            10 -> ShowOperationState.a(target as ShowOperationState)

            11 -> BannerView.a(target as BannerView)

            12 -> ScarBannerContainer.a(target as ScarBannerContainer)

            // Unlike the other SDK kinds, this calls the listener directly instead of a static
            // helper.
            13 -> (target as IUnityAdsInitializationListener).onInitializationComplete()

            14 -> OMInjector.a(target as OMInjector)

            else -> ActivityManager.a(target as ActivityManager)
        }
    }
}
