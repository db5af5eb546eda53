/*
 * Robolectric tests cover four map tools reached from the navigation tab: the my-location screen,
 * the traffic and satellite modes of the driving route screen, the voice route hand-off, and the
 * near-me category search. Each test builds an activity, usually after fixing the device location
 * through NavTestSupport. It then acts on the activity's view binding and checks either the fake
 * map's state or the last intent the activity started.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation

import android.content.Intent
import android.speech.RecognizerIntent
import com.google.android.gms.maps.GoogleMap
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.NavTestSupport
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.drivingRoute.DrivingRouteActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.drivingRoute.VoiceSearchActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.myLocation.MyLocationActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.nearMe.NearMeActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationToolsTest {
    @org.junit.After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()

    @Test
    fun myLocationCentresAndShares() {
        NavTestSupport.fixAt(48.8584, 2.2945)
        val activity = Robolectric.buildActivity(MyLocationActivity::class.java).setup().get()
        val map = NavTestSupport.mapOf(activity)
        // The camera is zoomed to 17 and centred on the fixed location, 48.8584.
        assertEquals(17f, map.cameraPosition.zoom)
        assertEquals(48.8584, map.cameraPosition.target.latitude, 1e-9)
        activity.binding.btnShareMyLocation.performClick()
        val chooser = NavTestSupport.lastStarted(activity)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is a maps query built from the fixed location, not from the camera
        // target.
        assertEquals("http://maps.google.com/maps?q=48.8584,2.2945", send.getStringExtra(Intent.EXTRA_TEXT))
        activity.binding.imgBackView.performClick()
        // The back button sets the static isExiting flag on MyLocationActivity.
        assertTrue(MyLocationActivity.isExiting)
    }

    @Test
    fun trafficAndSatelliteModes() {
        // The mode is chosen by which extra is present; the key and the value are the same
        // constant.
        val traffic = Intent(NavTestSupport.app, DrivingRouteActivity::class.java).putExtra(Constant.TYPE_TRAFFIC, Constant.TYPE_TRAFFIC)
        val t = Robolectric.buildActivity(DrivingRouteActivity::class.java, traffic).setup().get()
        assertEquals(t.getString(R.string.txt_traffic_map), t.binding.tvTitle.text.toString())
        // The traffic extra also changes the title to the traffic-map string.
        assertTrue(NavTestSupport.mapOf(t).isTrafficEnabled)
        val sat = Intent(NavTestSupport.app, DrivingRouteActivity::class.java).putExtra(Constant.TYPE_SATELLITE, Constant.TYPE_SATELLITE)
        val s = Robolectric.buildActivity(DrivingRouteActivity::class.java, sat).setup().get()
        // The satellite extra gives the hybrid map type.
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, NavTestSupport.mapOf(s).mapType)
    }

    @Test
    fun voiceRouteStartsVoiceSearch() {
        NavTestSupport.fixAt(48.8584, 2.2945)
        val intent = Intent(NavTestSupport.app, DrivingRouteActivity::class.java).putExtra(Constant.VOICE_ROUTE, Constant.VOICE_ROUTE)
        val activity = Robolectric.buildActivity(DrivingRouteActivity::class.java, intent).setup().get()
        NavTestSupport.idle()
        activity.binding.ivVoiceRoute.performClick()
        // The voice button launches a request for a result; the test answers it with RESULT_OK and
        // a single recognised phrase, "Louvre".
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Louvre")))
        // Advances the main looper by two seconds so that work posted after the result is
        // delivered runs before the checks.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        val started = NavTestSupport.lastStarted(activity)
        assertEquals(VoiceSearchActivity::class.java.name, started.component!!.className)
        // The recognised phrase itself, not coordinates, is passed on under the destinationLatLng
        // key.
        assertEquals("Louvre", started.getStringExtra(VoiceSearchActivity.destinationLatLng))
    }

    @Test
    fun nearMeRestaurantSearch() {
        NavTestSupport.fixAt(48.8584, 2.2945)
        val activity = Robolectric.buildActivity(NearMeActivity::class.java).setup().get()
        activity.binding.lnRestaurant.performClick()
        // The search URL embeds the category and the fixed location at zoom 16.
        assertEquals("https://www.google.com/maps/search/Restaurant/@48.8584,2.2945,16z/data=!3m1!4b1",
            NavTestSupport.lastStarted(activity).data.toString())
    }
}
