package com.live.earth.gps.map.navigationstreet.livestreetview.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** Geocoder answers set by the tests: reverse lookups give [address], name lookups use [places]. */
@Implements(Geocoder::class)
class FakeGeocoder {
    companion object {
        var address = "Rue de Rivoli, 75001 Paris"
        val places = HashMap<String, Pair<Double, Double>>()
        /** Whether the latest lookup ran on the main thread (null: none yet). */
        @Volatile var onMain: Boolean? = null
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        onMain = Looper.myLooper() == Looper.getMainLooper()
        return listOf(Address(Locale.US).apply { setAddressLine(0, address); this.latitude = latitude; this.longitude = longitude })
    }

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

    /** Runs the main looper until [done] holds (work handed to another thread comes back), at most 5 s. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(5); idle() }
    }

    /** The map stand-in behind the screen's map fragment. */
    fun mapOf(fm: FragmentManager): GoogleMap {
        var map: GoogleMap? = null
        (fm.findFragmentById(R.id.fragment) as SupportMapFragment).getMapAsync { map = it }
        idle()
        return map!!
    }

    fun mapOf(activity: FragmentActivity) = mapOf(activity.supportFragmentManager)

    fun lastStarted(activity: Activity) = shadowOf(activity).nextStartedActivity

    /** Network up or down for both of the app's checks (after [ToolsTestSupport.online]). */
    fun network(up: Boolean) = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setDefaultNetworkActive(up)

    /** Connects Wi-Fi as a phone reports it: the app's own check wants a network typed "WIFI" or
     *  "MOBILE", and each context's ConnectivityManager keeps its own list. */
    fun wifiOn(context: Context) {
        val wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
            android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED)
        org.robolectric.util.ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager)
            .setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, wifi)
    }

    /** Puts the Google Maps app on the device, so its VIEW intents resolve. */
    fun installGoogleMaps() {
        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(maps)
        shadowOf(app.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https"); addDataScheme("google.navigation")
        })
    }

    /** Text of the latest toast, plain or the app's custom layout. */
    fun toastText(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()

    /** Lays the list out and gives its bound rows. */
    fun rows(rv: RecyclerView): List<RecyclerView.ViewHolder> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 20000)
        return (0 until rv.adapter!!.itemCount).mapNotNull { rv.findViewHolderForAdapterPosition(it) }
    }
}
