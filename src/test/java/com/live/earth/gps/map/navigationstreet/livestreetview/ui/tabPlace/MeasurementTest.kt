/*
 * Robolectric tests cover the measurement screen's two fragments, one for distance and one for
 * area. Taps on each fragment's fake map add points, and the tests then read the total text and
 * the drawn shapes. Switching a unit spinner rescales the same total, and the undo button drops
 * points or clears them. A further test presses undo before either map is ready, and another
 * checks that the two tabs move the view pager between pages 0 and 1.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace

import com.google.android.gms.maps.model.LatLng
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityMeasurementBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.NavTestSupport
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.measurement.MeasurementActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.measurement.fragment.AreaFragment
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.measurement.fragment.DistanceFragment
import com.live.earth.gps.map.navigationstreet.livestreetview.util.SphericalUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MeasurementTest {
    @org.junit.After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()

    /**
     * The location fix is set after setup but before idling, so it is in place when the queued map
     * work runs.
     */
    private fun open() = Robolectric.buildActivity(MeasurementActivity::class.java).setup().get().also {
        NavTestSupport.fixAt(48.8584, 2.2945); NavTestSupport.idle()
    }

    @Test
    fun distanceSumsSegmentsInThePickedUnit() {
        val activity = open()
        // The map belongs to the fragment, so it is found through the fragment's child fragment
        // manager.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<DistanceFragment>().first()
        val map = NavTestSupport.mapOf(fragment.childFragmentManager)
        map.performClick(LatLng(48.8584, 2.2945))
        map.performClick(LatLng(48.8606, 2.3376))
        assertEquals(1, map.polylines.size)
        // Two taps make one segment of about 3162 m, allowing a tolerance of 2 m.
        assertEquals(3162.0, fragment.totalDistance, 2.0)
        val metres = fragment.totalDistance.toInt()
        // Kilometres are shown as whole metres divided by 1000, so 3162 becomes "3.162".
        assertEquals((metres / 1000.0).toString(), fragment.binding.tvTotal.text.toString()) // km by default
        assertEquals(3.162, fragment.binding.tvTotal.text.toString().toDouble(), 0.002)
        fragment.binding.spinnerView.selectItemByIndex(1)
        // Index 1 shows the whole metres, for example "3162", and index 2 shows 100 times that,
        // for example "316200".
        assertEquals(metres.toString(), fragment.binding.tvTotal.text.toString())
        fragment.binding.spinnerView.selectItemByIndex(2)
        assertEquals((metres * 100).toString(), fragment.binding.tvTotal.text.toString())
        // Undo resets the total to "0.0" and leaves one marker, the my-location marker, which is
        // redrawn.
        fragment.binding.ivUnDoPolygon.performClick()
        assertEquals("0.0", fragment.binding.tvTotal.text.toString())
        assertEquals(1, map.markers.size) // the my-location marker is redrawn
    }

    @Test
    fun areaOfA100MetreSquare() {
        val activity = open()
        (activity.binding as ActivityMeasurementBinding).tabFav.performClick()
        NavTestSupport.idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AreaFragment>().first()
        val map = NavTestSupport.mapOf(fragment.childFragmentManager)
        // Sets d to 100/111195, about 0.000899 degrees, so the four corners below make a square of
        // roughly 10000 m², as the assertions check.
        val d = 100.0 / 111195.0
        listOf(LatLng(0.0, 0.0), LatLng(0.0, d), LatLng(d, d), LatLng(d, 0.0)).forEachIndexed { i, it ->
            map.performClick(it); ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS)
            if (i == 1) assertEquals("0", fragment.binding.tvTotal.text.toString()) // fewer than three points
        }
        val total = fragment.binding.tvTotal
        assertEquals(10000.0, total.text.toString().toDouble(), 50.0) // m² by default
        fragment.binding.spinnerArea.selectItemByIndex(1)
        // Index 1 shows the area divided by 1,000,000, so 10000 becomes "0.01".
        assertEquals("0.01", total.text.toString())
        fragment.binding.spinnerArea.selectItemByIndex(3)
        // Index 3 shows about 10.76 times the m² figure, allowing a tolerance of 550.
        assertEquals(107639.0, total.text.toString().toDouble(), 550.0)
        // SphericalUtil on the same corners gives about 10000 by itself, independent of the
        // fragment.
        assertEquals(10000.0, fragment.let { SphericalUtil().computeArea(listOf(LatLng(0.0, 0.0), LatLng(0.0, d), LatLng(d, d), LatLng(d, 0.0))) }, 50.0)
        assertEquals(1, map.polygons.size)
        fragment.binding.spinnerArea.selectItemByIndex(2)
        // Index 2 shows the area divided by 10,000, so "1.0"; the undo results below are read in
        // this unit.
        assertEquals("1.0", fragment.binding.tvTotal.text.toString())
        fragment.binding.ivUnDoPolygon.performClick() // three corners left: half the square
        assertEquals("0.5", fragment.binding.tvTotal.text.toString())
        Thread.sleep(510) // the button takes one tap per 500 ms
        fragment.binding.ivUnDoPolygon.performClick() // two left: no area
        assertEquals("0.0", fragment.binding.tvTotal.text.toString())
    }

    @Test
    fun clearBeforeTheMapIsReady() {
        val activity = open()
        val distance = DistanceFragment()
        val area = AreaFragment()
        // commitNow attaches both fragments at once, while their onMapReady is still pending.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, distance).add(android.R.id.content, area).commitNow()
        // Their onMapReady is still queued.
        distance.binding.ivUnDoPolygon.performClick()
        area.binding.ivUnDoPolygon.performClick()
        // Undo on a map that is not ready leaves the initial totals, formatted differently for
        // each fragment: "0.0" for distance and "0" for area.
        assertEquals("0.0", distance.binding.tvTotal.text.toString())
        assertEquals("0", area.binding.tvTotal.text.toString())
    }

    @Test
    fun tabsSwitchPages() {
        val activity = open()
        val binding = activity.binding as ActivityMeasurementBinding
        binding.tabFav.performClick()
        assertEquals(1, binding.vpContainer.currentItem)
        binding.tabFile.performClick()
        assertEquals(0, binding.vpContainer.currentItem)
    }
}
