/*
 * Shows the world tour list: initView wires the back button, fills a vertical RecyclerView with
 * Constant.worldTours through WorldTourAdapter, and opens ListWorldTourActivity for a tapped tour.
 * When AdsConfig.isNativeTour1Enabled is on, placeholder entries go into the same list the adapter
 * gets. A back-click count kept in SharePrefUtils decides whether a back-to-home dialog appears,
 * and results from the opened screen return through activityLauncher.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.worldTour

import android.content.Intent
import android.view.LayoutInflater

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.inputmethod.MultiplexListener
import androidx.recyclerview.widget.LinearLayoutManager

import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityWorldTourBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.worldTour.adapter.WorldTourAdapter
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.WorldTour
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.BackToHomeDialog
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.SharePrefUtils
import com.nlbn.ads.util.Admob

class WorldTourActivity : BaseActivity<ActivityWorldTourBinding>() {
    /**
     * Stays null until initView creates it, which is why the code below reaches it through apply
     * and safe calls.
     */
    var adapter: WorldTourAdapter? = null
    /**
     * Registered as a property initializer so it runs during construction, before the activity
     * starts, as the result API requires; each returned result goes to a MultiplexListener built
     * with this activity.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { data ->
            MultiplexListener(this, 23).onActivityResult(data)
        }

    override fun inflateBinding(layoutInflater: LayoutInflater) = ActivityWorldTourBinding.inflate(layoutInflater)

    override fun initView() {
        binding.imgBackView.setOnSingleClickListener {
            // With no interstitial ready the dialog is skipped, but the count still advances as
            // the screen closes.
            val isInterstitialLoaded = Admob.getInstance().isInterstitialReady()
            if (isInterstitialLoaded) {
                // Read before any increment: a stored count of 0, 2 or 4 shows the dialog, while 1
                // or 3 closes the screen at once.
                val currentCount = SharePrefUtils.getBackHomeClickCount(this)

                // The back-to-home dialog is shown on every second back click
                if (currentCount % 2 == 0) {
                    // On this path the count only advances once the dialog runs its callback.
                    BackToHomeDialog.show(this@WorldTourActivity, supportFragmentManager) {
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

        binding.rcvWorldTour.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = WorldTourAdapter(this)

        val listWorldTour = arrayListOf<WorldTour>()
        adapter.apply {
            if (AdsConfig.isNativeTour1Enabled) {
                // Worked example with ten tours: the list becomes 0, 1, ad, 2, 3, 4, ad, 5, 6, 7,
                // ad, 8, 9, so placeholders sit at list positions 2, 6 and 10; fewer than nine
                // tours gives fewer placeholders.
                for (i in 0..<Constant.worldTours.size) {
                    // Ad placeholder items go before the tours at positions 2, 5 and 8
                    if (i == 2 || i == 5 || i == 8) {
                        listWorldTour.add(
                            WorldTour(
                                -999,
                                "ads",
                                null,
                                null,
                            )
                        )
                    }
                    listWorldTour.add(
                        Constant.worldTours[i]
                    )
                }
            } else {
                listWorldTour.addAll(
                    Constant.worldTours
                )
            }
            adapter.apply {
                this?.submitList(listWorldTour)
            }
        }
        binding.rcvWorldTour.adapter = adapter
        // The tapped tour's idCountry goes under ITEM_WORLD_TOUR, and launching through
        // activityLauncher routes the result to its callback.
        adapter?.onItemClickListener = { worldTour, _ ->
            val intent = Intent(this, ListWorldTourActivity::class.java)
            intent.putExtra("ITEM_WORLD_TOUR", worldTour.idCountry)
            activityLauncher.launch(intent)
        }
    }
}
