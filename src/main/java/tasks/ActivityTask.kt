/*
 * Implements Runnable to apply one of several UI updates to a given screen, chosen by an integer
 * kind. The target is stored as Any and cast to the screen class that matches the kind, so the
 * caller must pair each kind with its matching activity. Some kinds enable a control or reveal a
 * delayed view, and one refreshes a language list row to show a tap hint. The rest ask the screen
 * whether to show a native ad in its rlNative container, using a per-screen flag from AdsConfig.
 */
package tasks

import android.view.View
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.intro.IntroActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.language.LanguageActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite.AddFavouriteActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite.AddFavouriteHomeWorkActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.countryInfo.CountryInfoActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.parking.AddParkingLocationActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.worldClock.ListWorkClockActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig

/**
 * Both fields are fixed at construction, so running the same instance again repeats the same
 * update.
 */
class ActivityTask(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        // Kinds 0–6 update app screens; any other value does nothing.
        when (kind) {
            0 -> {
                // The unchecked cast throws ClassCastException if target is not an IntroActivity;
                // every branch below casts the same way.
                val activity = target as IntroActivity

                val binding = activity.binding
                binding.tvGetStart.isEnabled = true
            }

            1 -> {
                val activity = target as LanguageActivity

                val adapter = activity.adapter
                // The flag is set before notifyItemChanged so that rebinding position 1 reads the
                // new value; only that row is redrawn, not the whole list.
                adapter.showTapHint = true
                adapter.notifyItemChanged(1)
            }

            2 -> {
                val activity = target as AddFavouriteActivity

                val binding = activity.binding
                // Favourite and parking screens share isNativeAddLocationEnabled, country info uses
                // isNativeCountryInfoEnabled, and world clock uses isNativeWorldClockEnabled.
                activity.checkShowAds(binding.rlNative, AdsConfig.isNativeAddLocationEnabled)
            }

            3 -> {
                val activity = target as AddFavouriteHomeWorkActivity

                val binding = activity.binding
                // This branch only makes the included delayed view visible and touches nothing
                // else.
                binding.includeLayout.delayedView.visibility = View.VISIBLE
            }

            4 -> {
                val activity = target as CountryInfoActivity

                val binding = activity.binding
                // This is the same checkShowAds call as kinds 2, 5 and 6; only the flag passed
                // differs.
                activity.checkShowAds(binding.rlNative, AdsConfig.isNativeCountryInfoEnabled)
            }

            5 -> {
                val activity = target as AddParkingLocationActivity

                val binding = activity.binding
                activity.checkShowAds(binding.rlNative, AdsConfig.isNativeAddLocationEnabled)
            }

            6 -> {
                val activity = target as ListWorkClockActivity

                val binding = activity.binding
                activity.checkShowAds(binding.rlNative, AdsConfig.isNativeWorldClockEnabled)
            }
        }
    }
}
