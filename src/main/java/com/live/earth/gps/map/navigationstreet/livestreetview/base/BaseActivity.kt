/*
 * Provides the shared base activity that inflates a view binding, keeps the window in sticky
 * immersive fullscreen, applies the chosen app language to the base context, and relays runtime
 * permission results to overridable callbacks. It also offers helpers for network and location
 * checks, activity launching and ad-container visibility, plus a spinner adapter factory on
 * Context. Subclasses supply inflateBinding and initView, which onCreate calls in a fixed order
 * after the window flags are set.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.base

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.setGone
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.setVisible
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Language
import com.live.earth.gps.map.navigationstreet.livestreetview.util.MyContextWrapper
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import java.util.Locale

/**
 * Builds an adapter whose closed spinner shows each entry's toString in text1 of the single-line
 * layout, while the open dropdown uses the two-line layout.
 */
fun <T> Context.createSpinnerAdapter(entries: List<T>): ArrayAdapter<T> {
    val adapter = ArrayAdapter(
        this,
        R.layout.spinner_single_lines,
        android.R.id.text1,
        entries
    )
    adapter.setDropDownViewResource(R.layout.spinner_2_lines)
    return adapter
}

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {
    companion object {
        /**
         * Combined immersive-sticky flags that hide both the status and navigation bars; the decor
         * view listener reapplies them whenever fullscreen is dropped.
         */
        const val DEFAULT_FLAGS = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * Set to true on every onStop and never cleared here, so subclasses can read it after
     * returning to the activity.
     */
    var isReloadAds: Boolean = false

    lateinit var binding: T
    /**
     * Registered during construction, which is early enough for the activity result API, since
     * registration must happen before the activity starts.
     */
    val permissionsResult: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val isGranted = permissions.all { it.value }
            if (isGranted) {
                onPermissionGranted(permissions)
            } else {
                onPermissionDenied(permissions)
            }
        }

    abstract fun inflateBinding(layoutInflater: LayoutInflater): T
    abstract fun initView()

    open fun configObservable() {}

    open fun isLocationPermissionGranted(): Boolean {
        // True only when both fine and coarse location are granted; coarse alone returns false.
        return ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    open fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        // With no active network or no capabilities the device counts as offline; a network
        // reporting none of the four transports below also returns false.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
    }

    override fun attachBaseContext(newBase: Context?) {
        val language = Language.current.code
        var contextBase: Context? = null
        // Only API levels above N take the locales list branch; an N device (API 24) uses the else
        // branch and its single locale field.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            contextBase = MyContextWrapper(newBase?.createConfigurationContext(
                newBase.resources.configuration.apply {
                    // The locale is changed only when the stored code is not empty and differs
                    // from the configuration's current language, and it also becomes the JVM
                    // default locale.
                    if (language != "") {
                        if (newBase.resources?.configuration?.locales?.get(0)?.language != language) {
                            val locale = Locale(language)
                            Locale.setDefault(locale)
                            setLocale(locale)
                        }
                    }
                }
            ))
        } else {
            contextBase = MyContextWrapper(newBase?.createConfigurationContext(
                newBase.resources.configuration.apply {
                    if (language != "") {
                        if (newBase.resources.configuration.locale.language != language) {
                            val locale = Locale(language)
                            Locale.setDefault(locale)
                            setLocale(locale)
                        }
                    }
                }
            ))
        }
        // The wrapped, relocalised context becomes the base, so resources loaded by this activity
        // use the chosen language.
        super.attachBaseContext(contextBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(this::class.java.name, "onCreate()...")

        // Flags are applied before the content is set, and the listener restores them when the
        // system bars reappear.
        window.decorView.systemUiVisibility = DEFAULT_FLAGS
        val decorView = window.decorView
        decorView.setOnSystemUiVisibilityChangeListener(
            DecorViewVisibilityListener(
                decorView
            )
        )
        // binding is assigned before initView and configObservable run, so subclasses may use it
        // in both.
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        initView()
        configObservable()
    }


    override fun onResume() {
        super.onResume()

    }

    override fun onStop() {
        super.onStop()
        isReloadAds = true
    }


    /**
     * Extras are copied into the intent only when a bundle is given.
     */
    fun start(clazz: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(this, clazz)
        bundle?.let {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    open fun onPermissionGranted(permissions: Map<String, Boolean>) {}
    open fun onPermissionDenied(permissions: Map<String, Boolean>) {}

    fun hideAds(view: ViewGroup) {
        // Children are removed before hiding, so any ad views inside are discarded rather than
        // just concealed.
        view.removeAllViews()
        view.setGone()
    }

    fun checkShowAds(
        view: ViewGroup,
        keyRemoteConfig: Boolean
    ) {
        // The container is shown only if the network is up, consent allows ads, an interstitial is
        // ready and the remote flag is true; failing any one hides it.
        if (isNetworkAvailable() && ConsentHelper.getInstance(this).consentInformation.canRequestAds() && Admob.getInstance().isInterstitialReady && keyRemoteConfig) {
            view.setVisible()
        } else {
            view.setGone()
        }
    }

}
