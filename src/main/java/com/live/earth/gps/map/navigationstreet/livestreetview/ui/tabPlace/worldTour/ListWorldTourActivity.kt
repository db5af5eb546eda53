/*
 * Lists the tourist attractions of one country taken from Constant.worldTours, picked by the
 * integer extra "ITEM_WORLD_TOUR". initView reads the id, finds that country's index, shows its
 * name as the title and gives its attraction list to a TouristAttractionAdapter on the
 * RecyclerView. Tapping an attraction opens ViewWorldTourActivity with that attraction's name,
 * coordinates and a map type chosen in a dialog, but only when fine location is granted; otherwise
 * a permission dialog is shown. The back button may show an interstitial ad before the screen
 * closes.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.worldTour

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityListWorldTourBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.dialog.RequestMultiplePermissionDialog
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.hasPermissions
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.showDialogChooseMap
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.worldTour.adapter.TouristAttractionAdapter
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

class ListWorldTourActivity :
    BaseActivity<ActivityListWorldTourBinding>() {
    /**
     * Both are set once in initView; index points into Constant.worldTours and is read for both
     * the title and the list.
     */
    var countryId = 0
    var index = 0

    @SuppressLint("NotifyDataSetChanged")
    var adapter: TouristAttractionAdapter? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // If the extra is absent, DEFAULT_ID (0) is used, so the lookup below searches for a
        // country whose idCountry is 0.
        countryId = intent.getIntExtra("ITEM_WORLD_TOUR", DEFAULT_ID)

        // indexOfFirst gives -1 when no entry has this id, and the index is used below without a
        // check. So the caller must pass an id present in Constant.worldTours.
        index = Constant.worldTours.indexOfFirst { it.idCountry == countryId }
        binding.imgBackView.setOnSingleClickListener {
            // Every branch ends in finish(). The ad is tried only when the flag is on, the device
            // is connected, consent allows ad requests, isInterstitialReady() is true and the ad interval has
            // passed; otherwise the screen closes at once.
            if (AdsConfig.isInterDetailTourEnabled) {
                if (Constant.isNetworkAvailable(this) && ConsentHelper.getInstance(this).consentInformation.canRequestAds() && Admob.getInstance()
                        .isInterstitialReady() && AdsConfig.isAdIntervalElapsed(this)
                ) {
                    Admob.getInstance().showInterstitial(
                        this,
                        getString(R.string.inter_detail_tour),
                        object : AdCallback() {
                            // finish() runs in these callbacks, not after showInterstitial(), so the screen stays
                            // open until the ad flow reports back.
                            override fun onAdFailedToLoad() {
                                finish()
                            }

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
        }

        val title = Constant.worldTours[index].nameCountry
        binding.tvTitle.text = title
        // When listWorldTour is null, submitList is skipped and the list stays empty.
        adapter = TouristAttractionAdapter(this).apply {
            Constant.worldTours[index].listWorldTour?.let { this.submitList(it) }
        }


        binding.rcvTouristAttraction.adapter = adapter

        // Here it is the tapped attraction; the location permission is checked on every tap, not
        // once when the screen opens.
        adapter?.onItemClick = {
            if (hasPermissions(arrayOf(ACCESS_FINE_LOCATION))) {
                // The first callback sends Constant.TYPE_TRAFFIC and the second
                // Constant.TYPE_SATELLITE; both send the name and coordinates under the keys that
                // ViewWorldTourActivity reads.
                showDialogChooseMap(this, {
                    val intent = Intent(this, ViewWorldTourActivity::class.java)
                    intent.putExtra("TYPE_MAP", Constant.TYPE_TRAFFIC)
                    intent.putExtra("KEY_TITLE", it.nameTouristAttraction)
                    intent.putExtra("LATITUDE", it.latitude)
                    intent.putExtra("LONGITUDE", it.longitude)
                    startActivity(intent)
                }, {
                    val intent = Intent(this, ViewWorldTourActivity::class.java)
                    intent.putExtra("TYPE_MAP", Constant.TYPE_SATELLITE)
                    intent.putExtra("KEY_TITLE", it.nameTouristAttraction)
                    intent.putExtra("LATITUDE", it.latitude)
                    intent.putExtra("LONGITUDE", it.longitude)
                    startActivity(intent)
                })
            } else {
                // Nothing is opened in this branch, so after granting the permission the user has
                // to tap the attraction again.
                RequestMultiplePermissionDialog.show(this, supportFragmentManager)
            }
        }
    }

    /**
     * Gives the base class the inflated layout that initView reaches through binding.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityListWorldTourBinding {
        return ActivityListWorldTourBinding.inflate(layoutInflater)
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
