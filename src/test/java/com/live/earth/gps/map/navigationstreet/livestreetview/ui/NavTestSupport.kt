package com.live.earth.gps.map.navigationstreet.livestreetview.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** Geocoder answers set by the tests: reverse lookups give [address], name lookups use [places]. */
@Implements(Geocoder::class)
class FakeGeocoder {
    companion object {
        var address = "Rue de Rivoli, 75001 Paris"
        val places = HashMap<String, Pair<Double, Double>>()
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.US).apply { setAddressLine(0, address); this.latitude = latitude; this.longitude = longitude })

    @Implementation
    fun getFromLocationName(name: String, maxResults: Int): List<Address> =
        places[name]?.let { listOf(Address(Locale.US).apply { latitude = it.first; longitude = it.second }) } ?: emptyList()
}

object NavTestSupport {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Grants location and puts the host's GPS fix at the given point. */
    fun fixAt(lat: Double, lng: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The map stand-in behind the screen's map fragment. */
    fun mapOf(fm: FragmentManager): GoogleMap {
        var map: GoogleMap? = null
        (fm.findFragmentById(R.id.fragment) as SupportMapFragment).getMapAsync { map = it }
        idle()
        return map!!
    }

    fun mapOf(activity: FragmentActivity) = mapOf(activity.supportFragmentManager)

    fun lastStarted(activity: Activity) = shadowOf(activity).nextStartedActivity
}
