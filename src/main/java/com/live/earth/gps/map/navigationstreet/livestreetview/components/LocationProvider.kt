/*
 * Filters location fixes before passing them on, and reports GPS signal strength as the percentage
 * of visible satellites used in the fix. It implements both the location listener and the GNSS
 * status callback, so the caller registers one instance for both. unsubscribe removes both
 * registrations.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.components

import android.location.GnssStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import org.koin.core.context.GlobalContext

class LocationProvider : GnssStatus.Callback(), LocationListener {

    var locationCallback: (Location) -> Unit = {}
    var gpsSignalCallback: (Int) -> Unit = {}

    val locationManager by lazy { GlobalContext.get().get<LocationManager>() }

    /**
     * Fixes timed before construction, such as cached ones, are dropped by onLocationChanged.
     */
    var startTime = System.currentTimeMillis()

    fun unsubscribe() {
        locationCallback = {}
        // gpsSignalCallback is not reset, only the location callback.
        locationManager.removeUpdates(this)
        locationManager.unregisterGnssStatusCallback(this)
    }


    override fun onLocationChanged(location: Location) {
        if (location.time < startTime) {
            return
        }

        // Accuracy is a radius in meters. Zero means unknown, so 15 passes while 0 and 25 are
        // dropped.
        if (location.accuracy <= 0 || location.accuracy > 20) {
            return
        }
        locationCallback(location)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onProviderDisabled(provider: String) {
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onProviderEnabled(provider: String) {
    }

    override fun onSatelliteStatusChanged(status: GnssStatus) {
        super.onSatelliteStatusChanged(status)
        val satelliteCount = status.satelliteCount
        // Zero satellites are skipped to avoid dividing by zero.
        if (satelliteCount > 0) {
            var usedInFixCount = 0
            for (i in 0 until satelliteCount) {
                if (status.usedInFix(i)) {
                    usedInFixCount++
                }
            }
            // Integer division rounds down: 7 used of 12 gives 58.
            val gpsSignal = (usedInFixCount * 100) / satelliteCount
            gpsSignalCallback(gpsSignal)
        }
    }
}
