/*
 * Presents a bottom sheet that asks for fine location and, where the platform has it, notification
 * permission, with an optional native ad below. The two buttons start the request helpers, which
 * hand off to each other so that granting one permission leads straight into the prompt for the
 * other. Each result launcher dismisses the sheet once the partner permission is already held, or
 * opens the app's Settings page when a denial can no longer be re-prompted. onResume re-reads both
 * permissions whenever the sheet becomes visible, including on the return from Settings, hides the
 * buttons for what is granted and dismisses once both are held.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.dialog

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseBottomSheetDialogFragmentNew
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.DialogPermissionBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.gone
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.hasPermissions
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.isNetworkAvailable
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.visible
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.home.MainActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper

class RequestMultiplePermissionDialog(hostContext: Context? = null) : BaseBottomSheetDialogFragmentNew<DialogPermissionBinding>() {
    // Read from the host activity (the one passed to show()), so the fragment manager can recreate
    // the sheet with no arguments after a rotation or process restore.
    val hostContext: Context get() = requireActivity()

    companion object {
        // Entry point for callers. setStyle has to run before show() so the CustomAlertBottomSheet
        // theme is applied when the dialog is created. isCancelable = true lets back or an outside
        // tap close the sheet without any permission, and the fragment is added with a null tag.
        fun show(context: BaseActivity<*>, fragmentManager: FragmentManager) {
            val dialog = RequestMultiplePermissionDialog(
                context,
            )
            dialog.setStyle(
                STYLE_NORMAL,
                R.style.CustomAlertBottomSheet
            )
            dialog.isCancelable = true
            dialog.show(fragmentManager, null)
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches the created state. On a grant it either closes the sheet, when
     * notifications are already allowed, or chains into the notification request.
     */
    val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission())
        { isGranted: Boolean ->
            if (isGranted) {
                if (hasPermissions(requireContext(), arrayOf(Manifest.permission.POST_NOTIFICATIONS))) {
                    dismiss()
                } else {
                    requestNotificationPermission()
                }
            } else {
                // After a denial, a false rationale flag means the system will no longer show the
                // prompt, so the Settings page is the only remaining way to grant. A true flag
                // leaves the sheet open so the button can ask again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    openAppSettings()
                }
            }
        }

    /**
     * Mirror of the location launcher with the roles swapped. Granting notifications closes the
     * sheet only if fine location is already held; otherwise the location prompt follows at once.
     */
    val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission())
        { isGranted: Boolean ->
            if (isGranted) {
                if (hasPermissions(requireContext(), arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
                    dismiss()
                } else {
                    requestLocationPermission()
                }
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    openAppSettings()
                }
            }
        }

    override fun inflateBinding(): DialogPermissionBinding {
        return DialogPermissionBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The window spans the full width and wraps its content height. The transparent background
        // lets the layout's own shape show, and FLAG_LAYOUT_NO_LIMITS lets the window draw past
        // the system bar insets. The behavior is set to STATE_EXPANDED so the sheet opens fully
        // instead of at its peek height.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        // Hides the navigation bar while the sheet is up; with immersive sticky, a swipe reveals
        // it only briefly.
        @Suppress("DEPRECATION")
        dialog?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * Both buttons go through the chaining helpers rather than the launchers directly, so a tap
     * skips straight to whichever permission is still missing.
     */
    override fun initListeners() = with(binding) {
        btnNotification.setOnClickListener {
            requestNotificationPermission()
        }
        btnLocation.setOnClickListener {
            requestLocationPermission()
        }
    }

    override fun initViews() = with(binding) {
        btnClose.setOnClickListener {
            dismiss()
        }
        // There are three ad paths. When disabled, the whole container is hidden. With a cached
        // AdsConfig.nativeAdPermission, it is rendered at once. Otherwise a load starts only when the
        // network is up and consent allows ads; if not, the frame is hidden.
        if (AdsConfig.isNativePermissionInappEnabled) {
            // A native ad stored earlier in AdsConfig.nativeAdPermission is reused when present; a
            // new load is requested only when that slot is null.
            if (AdsConfig.nativeAdPermission == null) {
                // Without a network connection or ad consent, no request is made and the ad frame
                // is cleared and hidden.
                if (isNetworkAvailable(requireContext()) && ConsentHelper.getInstance(requireContext()).consentInformation.canRequestAds()) {
                    Admob.getInstance().loadNativeAd(
                        object : NativeCallback() {
                            override fun onAdFailedToLoad() {
                                binding.frNativeAds.removeAllViews()
                            }

                            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                                // The load finishes asynchronously. hostContext calls
                                // requireActivity(), which throws once the fragment is detached,
                                // so a late result after dismissal is dropped.
                                if (isAdded) {
                                    // The layout is picked from interstitial readiness: the
                                    // full-media variant when Admob reports an interstitial ready,
                                    // the normal small layout otherwise. The same choice is
                                    // repeated for the cached ad below.
                                    val adView: NativeAdView = if (Admob.getInstance().isInterstitialReady()) {
                                        LayoutInflater.from(hostContext).inflate(
                                            R.layout.layout_native_small_media_full_ads,
                                            null
                                        ) as NativeAdView
                                    } else {
                                        LayoutInflater.from(hostContext)
                                            .inflate(
                                                R.layout.layout_native_small_media_normal,
                                                null
                                            ) as NativeAdView
                                    }
                                    // Clearing first keeps exactly one ad view in the frame, even
                                    // if a failure or an earlier load already touched it.
                                    binding.frNativeAds.removeAllViews()
                                    binding.frNativeAds.addView(adView)
                                    Admob.getInstance().populateNativeAd(
                                        nativeAd, adView
                                    )
                                }
                            }

                        },
                        requireContext(), getString(R.string.native_permission_inapp)
                    )
                } else {
                    binding.frNativeAds.removeAllViews()
                    frNativeAds.gone()
                }
            } else {
                val adView: NativeAdView = if (Admob.getInstance().isInterstitialReady()) {
                    LayoutInflater.from(hostContext).inflate(
                        R.layout.layout_native_small_media_full_ads,
                        null
                    ) as NativeAdView
                } else {
                    LayoutInflater.from(hostContext)
                        .inflate(
                            R.layout.layout_native_small_media_normal,
                            null
                        ) as NativeAdView
                }
                binding.frNativeAds.removeAllViews()
                binding.frNativeAds.addView(adView)
                Admob.getInstance().populateNativeAd(
                    AdsConfig.nativeAdPermission, adView
                )

            }
        } else {
            // With the in-app permission native ad switched off, the whole rlNative block is
            // hidden, not just the frame inside it.
            rlNative.gone()
        }
    }

    /**
     * Opens this app's details page in system Settings, built from a package URI using the host's
     * package name.
     */
    fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", hostContext.packageName, null)
        }
        // Both ad flags are set before leaving the app so they are in place when the user comes
        // back from Settings, where onResume re-checks the permissions.
        AdsConfig.isHomeAppOpenAdAllowed = false
        AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity::class.java)
        startActivity(intent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DialogDismissListener) {
            val listener: DialogDismissListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Runs on first display and again after every return from the permission prompt or Settings,
     * so the button state and prompt text always follow the current grants.
     */
    override fun onResume() {
        super.onResume()
        Log.d("ttn", "onResume called")
        if (hasPermissions(requireContext(), arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
            binding.btnLocation.setBackgroundResource(R.drawable.bg_item_language)
            binding.btnLocation.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.color_6F3CFF
            )
            binding.btnLocation.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            // The styling above is applied before hiding, so the button already looks right if a
            // later resume shows it again.
            binding.btnLocation.gone()
        } else {
            binding.btnLocation.setBackgroundResource(R.drawable.bg_item_language)
            binding.btnLocation.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.color_6F3CFF
            )
            binding.btnLocation.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )

        }
        // POST_NOTIFICATIONS is a runtime permission only from TIRAMISU (API 33), so the button
        // starts hidden below that level. The grant check that follows can hide it but never shows
        // it again.
        if (VERSION.SDK_INT < VERSION_CODES.TIRAMISU) {
            binding.btnNotification.gone()
        } else {
            binding.btnNotification.visible()
        }
        // The else branch only restyles; it does not change visibility, so below API 33 the button
        // stays hidden.
        if (hasPermissions(
    requireContext(),
                arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            )
        ) {
            binding.btnNotification.gone()
        } else {
            binding.btnNotification.setBackgroundResource(R.drawable.bg_item_language)
            binding.btnNotification.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.color_6F3CFF
            )
            binding.btnNotification.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        }
        if (!hasPermissions(
    requireContext(),
                arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            )
        ) {
            // These two checks run in order, so the location text wins. With both permissions
            // missing, the notification text is set first and then overwritten by the location
            // text.
            binding.txtPermission.text = requireContext().getText(R.string.txt_notifications)
        }
        if (!hasPermissions(
    requireContext(),
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            )
        ) {
            binding.txtPermission.text = requireContext().getText(R.string.txt_location)
        }
        // One combined check closes the sheet only when every listed permission is held.
        if (hasPermissions(
    requireContext(),
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            )
        ) {
            dismiss()
        }
    }

    /**
     * A held notification permission hands off to the location request. Below TIRAMISU with no
     * grant, neither branch matches and the call does nothing.
     */
    private fun requestNotificationPermission() {
        when {
            hasPermissions(requireContext(), arrayOf(Manifest.permission.POST_NOTIFICATIONS)) -> {
                requestLocationPermission()
            }

            VERSION.SDK_INT >= VERSION_CODES.TIRAMISU -> {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * A held location permission hands off to the notification request; otherwise the location
     * prompt launches.
     */
    private fun requestLocationPermission() {
        when {
            hasPermissions(
                requireContext(),
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            ) -> {
                requestNotificationPermission()
            }

            else -> {
                locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }
}
