/*
 * Shows a non-cancelable Yes/Cancel dialog before leaving the screen, with a small native ad under
 * the buttons. Binding wires both buttons to DialogClickListener and then decides about the ad.
 * Without ad consent, or with the exit slot off or no interstitial ready, the ad container is
 * hidden. Otherwise a fresh exit native ad is requested and placed in the container when it loads.
 * Callers go through show(), which sets onCloseClicked before the fragment is shown.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseDialogFragment
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.DialogBackToHomeBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.setGone
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import listener.DialogClickListener

class BackToHomeDialog(context: Context? = null) :
    BaseDialogFragment<DialogBackToHomeBinding>() {
    // Taken from the host activity when the dialog is bound, so the fragment manager can recreate
    // it with no arguments after a rotation or process restore.
    private lateinit var context: Context
    // Callers set their own in show(); a dialog the fragment manager recreates has lost it, and Yes
    // then still leaves the screen.
    var onCloseClicked: () -> Unit = { activity?.finish() }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogBackToHomeBinding.inflate(inflater, container, false)

    @SuppressLint("MissingPermission")
    override fun onBindingCreated() {
        context = requireContext()
        // Back press and outside taps cannot dismiss the dialog, so the user has to pick a button.
        isCancelable = false

        binding.btYes.setOnClickListener(DialogClickListener(this, 0))
        binding.btCancel.setOnClickListener(DialogClickListener(this, 1))
        // Without consent no request is made and the empty container is removed from the layout.
        if (!ConsentHelper.getInstance(context).consentInformation.canRequestAds()) {
            binding.frNativeAds.setGone()
            return
        }
        // This is the same readiness test that AdsConfig.inflateNativeAdView uses to choose its
        // layout.
        if (AdsConfig.isNativeExitEnabled && Admob.getInstance().isInterstitialReady) {
            Admob.getInstance().loadNativeAd(
                object : NativeCallback() {
                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        val adView = LayoutInflater.from(context).inflate(
                            R.layout.layout_native_small_media_full_ads, null
                        ) as NativeAdView
                        // Clearing first keeps a single ad view in the container if a load result
                        // arrives more than once.
                        binding.frNativeAds.removeAllViews()
                        binding.frNativeAds.addView(adView)
                        // Populated after adding, so the assets are bound into the view that is
                        // already on screen.
                        Admob.getInstance().populateNativeAd(nativeAd, adView)
                    }
                },
                context, context.getString(R.string.native_exit)
            )
        } else {
            binding.frNativeAds.setGone()
        }


    }


    companion object {
        fun show(context: BaseActivity<*>, fragmentManager: FragmentManager, onCloseClicked:() -> Unit) {
            val dialog = BackToHomeDialog(context)
            // Set before show() so the callback is in place by the time the buttons are bound.
            dialog.onCloseClicked = onCloseClicked
            dialog.show(fragmentManager, null)
        }
    }
}
