/*
 * Shows a live speedometer screen that controls a bound background drive service and displays the
 * dashboard updates it sends back. The activity binds to DriveBackGroundService in onStart and
 * unbinds in onStop. On connection, the binder is wrapped in a Messenger, and an initialize
 * command goes out. Button taps post timer event codes to the view model, and an observer turns
 * those codes into service commands. Updates coming back through ActivityMessenger are posted into
 * the view model, and the dashboardLiveData observer then sets button visibility, the gauge and
 * the text fields. A native ad fills frAds only when the speedometer native flag is on and an
 * interstitial is ready.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.speedometer

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Messenger
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.components.DriveBackGroundService
import com.live.earth.gps.map.navigationstreet.livestreetview.components.service.ActivityMessenger
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivitySpeedometerBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.isNetworkAvailable
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.setGone
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.DashboardData
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.live.earth.gps.map.navigationstreet.livestreetview.util.BackToHomeDialog
import com.live.earth.gps.map.navigationstreet.livestreetview.util.ConversionUtil
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.SharePrefUtils
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

import org.koin.androidx.viewmodel.ext.android.viewModel

class SpeedometerActivity : BaseActivity<ActivitySpeedometerBinding>(), ServiceConnection {
    /**
     * Starts at -1, so the first dashboard emission with any real status differs from it and
     * applies a button layout.
     */
    private var status = -1
    /**
     * The callbacks are handed over as method references, so replies from the service land in
     * onStatusUpdate and onDriveFinished below.
     */
    private val messenger = ActivityMessenger(::onStatusUpdate, ::onDriveFinished)

    private val viewModel: SpeedometerViewModel by viewModel()

    private fun onStatusUpdate(dashboardData: DashboardData) {
        // speedText is only replaced when a stored value exists and the incoming top speed beats
        // it. For example, stored 40 and incoming 55 posts the new text, while incoming 40 leaves
        // it alone. With no stored value, speedText is not touched.
        val data = viewModel.dashboardData.value
        if (data != null && dashboardData.topSpeed > data.topSpeed) {
            viewModel.speedText.postValue(dashboardData.topSpeedText)
        }
        // postValue can be called from any thread, so this works whatever thread the messenger
        // callback runs on.
        viewModel.dashboardData.postValue(dashboardData)
    }

    private fun onDriveFinished(raceId: Long) {
        // The finished race id is only logged. No report screen is opened here.
        Log.d("DEVTAG_RACE_ID", "openDriveReport: $raceId")
    }

    override fun configObservable() {
        super.configObservable()
        // Timer events: 1 = start, 2 = pause, 3 = stop
        viewModel.timerEvent.observe(this) { event ->
            when (event) {
                // Each timer code becomes the service command with a different number, and the
                // screen stays awake only while a trip runs.
                1 -> {
                    messenger.sendCommand(ServiceCommand.START)
                    binding.root.keepScreenOn = true
                }

                2 -> {
                    messenger.sendCommand(ServiceCommand.PAUSE)
                    binding.root.keepScreenOn = false
                }

                3 -> {
                    messenger.sendCommand(ServiceCommand.STOP)
                    binding.root.keepScreenOn = false
                }

                else -> {
                }
            }
        }
        viewModel.dashboardLiveData.observe(this) { dashboardData ->
            if (status != dashboardData.status) {
                status = dashboardData.status
                when (dashboardData.status) {
                    1 -> {
                        binding.btnStartTrip.visibility = View.GONE
                        binding.btnStopTrip.visibility = View.VISIBLE
                        binding.btnPauseTrip.visibility = View.VISIBLE
                        binding.layoutRoot.keepScreenOn = true
                        binding.tvPauseTrip.text = getString(R.string.pause)
                    }
                    // Status 2 gives exactly the same layout and label as status 1.
                    2 -> {
                        binding.btnStartTrip.visibility = View.GONE
                        binding.btnStopTrip.visibility = View.VISIBLE
                        binding.btnPauseTrip.visibility = View.VISIBLE
                        binding.layoutRoot.keepScreenOn = true
                        binding.tvPauseTrip.text = getString(R.string.pause)
                    }
                    3 -> {
                        binding.btnStartTrip.visibility = View.GONE
                        binding.btnStopTrip.visibility = View.VISIBLE
                        binding.btnPauseTrip.visibility = View.VISIBLE
                        binding.layoutRoot.keepScreenOn = false
                        // In this state the pause button is labelled start. Pressing it posts
                        // event 1 when the service reports isPaused.
                        binding.tvPauseTrip.text = getString(R.string.start)
                    }
                    // Only status 4 brings back the start button and hides stop and pause. This
                    // status leaves the pause label unchanged.
                    4 -> {
                        binding.btnStartTrip.visibility = View.VISIBLE
                        binding.btnStopTrip.visibility = View.GONE
                        binding.btnPauseTrip.visibility = View.GONE
                        binding.layoutRoot.keepScreenOn = false
                    }
                }
            }
            // The raw current speed goes through ConversionUtil before it moves the analog needle.
            // The text fields use preformatted strings from the service data.
            binding.speedViewAnalog.setSpeedAt(ConversionUtil().convertSpeed(dashboardData.currentSpeed).toFloat())
            binding.tvAvgSpeed.text = dashboardData.averageSpeedText
            binding.tvMaxSpeed.text = dashboardData.topSpeedText
            binding.tvDistance.text = dashboardData.distanceText
        }
    }

    override fun initView() {
        binding.ivBack.setOnSingleClickListener {
            val interReady = Admob.getInstance().isInterstitialReady()
            if (interReady) {
                // The confirm dialog appears only on even counts when an interstitial is ready.
                // For example, count 0 shows the dialog and count 1 closes straight away. In the
                // dialog path, the count is only incremented inside the dialog's callback.
                if (SharePrefUtils.getBackHomeClickCount(this) % 2 == 0) {
                    BackToHomeDialog.show(
                        this,
                        this.supportFragmentManager
                    ) {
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

        binding.btnStartTrip.setOnClickListener {
            viewModel.timerEvent.postValue(1)
        }

        binding.btnPauseTrip.setOnSingleClickListener {
            // If no dashboard value exists yet, the null check counts it as not paused, so the tap
            // posts a pause event.
            if (viewModel.dashboardLiveData.value?.isPaused == true) {
                viewModel.timerEvent.postValue(1)
            } else {
                viewModel.timerEvent.postValue(2)
            }
        }

        binding.btnStopTrip.setOnSingleClickListener {
            viewModel.timerEvent.postValue(3)
        }

        // Both the remote flag and a ready interstitial are required; otherwise the ad container
        // is hidden through hideAds.
        if (AdsConfig.isNativeSpeedometerEnabled && Admob.getInstance().isInterstitialReady()) {
            // A cached ad in AdsConfig.nativeAdAll is reused without a new request. A fresh load
            // happens only when that cache is empty.
            if (AdsConfig.nativeAdAll == null) {
                // Loading needs both a network connection and ad consent. If either is missing,
                // the container is emptied and set to gone.
                if (this.isNetworkAvailable()
                    && ConsentHelper.getInstance(this).consentInformation.canRequestAds()
                ) {
                    Admob.getInstance()
                        .loadNativeAd(object : NativeCallback() {
                            override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                                // Interstitial readiness is checked again at load time to pick
                                // between the full-ads and normal layouts, so it can differ from
                                // the check made before the request.
                                val adView = if (Admob.getInstance().isInterstitialReady()) {
                                    LayoutInflater.from(this@SpeedometerActivity).inflate(
                                        R.layout.layout_native_small_media_full_ads,
                                        null
                                    ) as NativeAdView
                                } else {
                                    LayoutInflater.from(this@SpeedometerActivity).inflate(
                                        R.layout.layout_native_small_media_normal,
                                        null
                                    ) as NativeAdView
                                }
                                // Old children are removed first, so the container holds at most
                                // one ad view.
                                binding.frAds.removeAllViews()
                                binding.frAds.addView(adView)
                                Admob.getInstance().populateNativeAd(nativeAd, adView)
                            }

                            override fun onAdFailedToLoad() {
                                // On a failed load the container is emptied but stays visible,
                                // unlike the no-network branch.
                                binding.frAds.removeAllViews()
                            }
                        }, this, getString(R.string.native_all))
                } else {
                    binding.frAds.removeAllViews()
                    binding.frAds.setGone()
                }
            } else {
                val adView = if (Admob.getInstance().isInterstitialReady()) {
                    LayoutInflater.from(this).inflate(
                        R.layout.layout_native_small_media_full_ads,
                        null
                    ) as NativeAdView
                } else {
                    LayoutInflater.from(this).inflate(
                        R.layout.layout_native_small_media_normal,
                        null
                    ) as NativeAdView
                }
                binding.frAds.removeAllViews()
                binding.frAds.addView(adView)
                Admob.getInstance().populateNativeAd(AdsConfig.nativeAdAll, adView)
            }
        } else {
            hideAds(binding.frAds)
        }
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // The service messenger is set before INITIALIZE is sent, so the command has somewhere to
        // go.
        messenger.serviceMessenger = Messenger(binder)
        messenger.sendCommand(ServiceCommand.INITIALIZE)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Clearing the reference drops the messenger for the lost service; a new one is set on the
        // next connection.
        messenger.serviceMessenger = null
    }

    override fun onStart() {
        super.onStart()
        val intent = Intent(this, DriveBackGroundService::class.java)
        // BIND_AUTO_CREATE starts the service if it is not already running, so the connection
        // callback follows the bind.
        bindService(intent, this, BIND_AUTO_CREATE)
    }

    override fun onStop() {
        super.onStop()
        // This pairs with the bind in onStart, so each visible period holds exactly one binding.
        unbindService(this)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivitySpeedometerBinding =
        ActivitySpeedometerBinding.inflate(layoutInflater)
}

/**
 * Integer codes sent to the service. START, PAUSE and STOP are 3, 4 and 5, which differ from the
 * timer event codes 1, 2 and 3 that configObservable translates from.
 */
private object ServiceCommand {
    /*  Activity to service */
    const val INITIALIZE = 0
    const val START = 3
    const val STOP = 5
    const val PAUSE = 4
}
