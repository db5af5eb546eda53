/*
 * Keeps process-wide ad state in one companion object: on/off flags per ad slot, cached native
 * ads, the last interstitial and timing fields. loadNativeTour1 checks consent and its flag, asks
 * Admob for an ad and parks the result in a field for a screen to show later. loadInterIntro hands
 * its result to AdsConfigInterIntroCallback, which writes interstitialAd. isAdIntervalElapsed
 * compares the clock with lastAdShownTime to space ads out.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

class AdsConfig {
    companion object {
        /**
         * All flags start true and live for the whole process. Loaders read them before
         * requesting: loadNativeTour1 checks isNativeTour1Enabled, and BackToHomeDialog checks
         * isNativeExitEnabled.
         */
        var isNativeHome1Enabled = true
        var isNativeHome2Enabled = true

        var isNativeSpeedometerEnabled = true
        var isBannerAddHomeWorkEnabled = true

        var isNativeCompassEnabled = true

        var isNativeTour1Enabled = true
        var isNativeAddLocationEnabled = true

        var isNativeNearMeEnabled = true
        var isNativeCountryInfoEnabled = true

        var isNativeWorldClockEnabled = true
        var isNativeIsdCodesEnabled = true

        var isNativeStdCodesEnabled = true
        var isNativeMeasurementEnabled = true

        var isNativeParkingEnabled = true
        var isNativePermissionInappEnabled = true

        var isNativeLanguage1Enabled = true
        var isNativeLanguageSettingEnabled = true
        var isNativeLanguageSelectEnabled = true
        var isNativeIntro1Enabled = true
        var isNativeIntro3Enabled = true
        var isNativeIntro4Enabled = true
        var isInterHomeCardsEnabled = true
        var isInterIntroEnabled = true
        var isInterAddLocationEnabled = true
        var isInterDetailTourEnabled = true
        var isInterDetailCountryInfoEnabled = true
        var isNativeFavouritesEnabled = true
        var isNativeDetailCountryInfoEnabled = true
        var isInterMapEnabled = true
        var isNativePermissionLocationEnabled = true
        var isNativePermissionNotificationEnabled = true
        var isNativeNavigationEnabled = true
        var isNativeExitEnabled = true
        var isInterAddWorldClockEnabled = true
        var isHomeAppOpenAdAllowed = true
        var isFavouritesReloadEnabled = true

        /**
         * Filled by AdsConfigInterIntroCallback and may be set back to null if the callback
         * delivers null.
         */
        var interstitialAd: InterstitialAd? = null
        var isAdShowing = false
        /**
         * Milliseconds from System.currentTimeMillis. At 0 the first interval check passes for any
         * current clock value.
         */
        var lastAdShownTime: Long = 0


        /**
         * Cached loaded ads; null means nothing is cached for that slot.
         */
        var nativeAdAll: NativeAd? = null
        var nativeAdHome1: NativeAd? = null
        var nativeAdHome2: NativeAd? = null
        var nativeTour1: NativeAd? = null
        var nativeAdLanguage1: NativeAd? = null
        var nativeAdLanguageSelect: NativeAd? = null
        var nativeAdExtra: NativeAd? = null
        var nativeAdPermission: NativeAd? = null

        var isAdLoadingPaused = false



        @SuppressLint("SuspiciousIndentation")
        fun loadNativeTour1(context: Context) {
            if (!ConsentHelper.getInstance(context).consentInformation.canRequestAds()) return
            // Requests only when the slot is enabled and nothing is cached, so calling again while
            // an ad is held does nothing.
            if (isNativeTour1Enabled && nativeTour1 == null) {
                Admob.getInstance()
                    .loadNativeAd(object : NativeCallback() {
                        @SuppressLint("NotifyDataSetChanged")
                        override fun onNativeAdLoaded(nativeAd: NativeAd) {
                            nativeTour1 = nativeAd
                        }

                        override fun onAdFailedToLoad() {
                            // Clearing on failure lets a later call try again.
                            nativeTour1 = null
                        }
                    }, context,context.getString(R.string.native_tour1))
            }
        }

        /**
         * Preloads the interstitial the last intro page shows; AdsConfigInterIntroCallback keeps
         * it in interstitialAd.
         */
        fun loadInterIntro(context: Context) {
            // Each call sends a new request, and its load overwrites whatever interstitialAd held.
            Admob.getInstance().loadInterstitial(
                context, context.getString(R.string.inter_intro), AdsConfigInterIntroCallback()
            )
        }

        fun isAdIntervalElapsed(context: Context): Boolean {
            val currentTime = System.currentTimeMillis()
            // The interval must be strictly more than 15 seconds. For example, after an ad shown at
            // 100000 ms this is true only from 115001 ms.
            return currentTime - lastAdShownTime > 15000
        }


        fun inflateNativeAdView(
            context: Context,
            defaultLayoutId: Int,
            adLayoutId: Int
        ): NativeAdView {
            // The larger adLayoutId is used only while Admob reports an interstitial ready.
            // Inflating with a null parent ignores the root's layout params until it is added, and
            // the cast throws if the layout root is not a NativeAdView.
            return if (Admob.getInstance().isInterstitialReady) {
                LayoutInflater.from(context).inflate(adLayoutId, null) as NativeAdView
            } else {
                LayoutInflater.from(context).inflate(defaultLayoutId, null) as NativeAdView
            }
        }
    }


}
