// Stand-in for the AirLocation library, written for this project's callers.
package cyteno.com.airlocationlibrary

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks Android's LocationManager for one location as soon as it is built: the last known fix if
 * there is one, else the next update. Reports through [callbacks] on the main thread.
 */
class AirLocation(
    private val activity: Activity,
    private val requestPermission: Boolean,
    private val requestLocationSettings: Boolean,
    private val callbacks: Callbacks,
) {
    interface Callbacks {
        fun onSuccess(location: Location)
        fun onFailed(locationFailedEnum: LocationFailedEnum)
    }

    enum class LocationFailedEnum { PERMISSION_DENIED, LOCATION_DISABLED }

    init {
        fetch()
    }

    @SuppressLint("MissingPermission")
    private fun fetch() {
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (permissions.none { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            if (requestPermission) ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE)
            callbacks.onFailed(LocationFailedEnum.PERMISSION_DENIED)
            return
        }
        // The device's location service, asked through the application context so every screen shares one view of it.
        val manager = activity.applicationContext.getSystemService(LocationManager::class.java)!!
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).filter { manager.isProviderEnabled(it) }
        if (providers.isEmpty()) {
            if (requestLocationSettings) activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            callbacks.onFailed(LocationFailedEnum.LOCATION_DISABLED)
            return
        }
        val last = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        if (last != null) {
            callbacks.onSuccess(last)
            return
        }
        manager.requestLocationUpdates(providers.first(), 0L, 0f, object : LocationListener {
            override fun onLocationChanged(location: Location) {
                manager.removeUpdates(this)
                callbacks.onSuccess(location)
            }
        }, Looper.getMainLooper())
    }

    companion object {
        const val REQUEST_CODE = 1001
    }
}
