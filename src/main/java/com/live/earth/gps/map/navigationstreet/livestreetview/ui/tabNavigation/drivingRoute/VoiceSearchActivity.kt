package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.drivingRoute

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri

/**
 * Routes from startLocation ("lat,lng") to the spoken destination by handing off to Google Maps,
 * as the driving-route screen's own go button does.
 */
class VoiceSearchActivity : AppCompatActivity() {
    companion object {
        const val startLocation = "startLocation"
        const val destinationLatLng = "destinationLatLng"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val origin = Uri.encode(intent.getStringExtra(startLocation))
        val destination = Uri.encode(intent.getStringExtra(destinationLatLng))
        val mapIntent = Intent(Intent.ACTION_VIEW, "https://www.google.com/maps/dir/?api=1&origin=$origin&destination=$destination".toUri())
        mapIntent.setPackage("com.google.android.apps.maps")
        if (mapIntent.resolveActivity(packageManager) != null) {
            startActivity(mapIntent)
        }
        finish()
    }
}
