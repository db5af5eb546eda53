package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation

import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import com.live.earth.gps.map.navigationstreet.livestreetview.database.UserDatabase
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityAddFavouriteBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.FakeGeocoder
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.NavTestSupport
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite.AddFavouriteActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite.AddFavouriteHomeWorkActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite.FavouriteLocationActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.SharePrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeGeocoder::class])
class FavouritesTest {
    @org.junit.After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()

    private val dao get() = UserDatabase.getInstance(NavTestSupport.app)!!.favouriteLocationDao()

    private fun save(name: String, point: LatLng?, intent: Intent? = null) {
        val activity = Robolectric.buildActivity(AddFavouriteActivity::class.java, intent).setup().get()
        NavTestSupport.idle()
        point?.let { NavTestSupport.mapOf(activity).performClick(it) }
        val binding = activity.binding as ActivityAddFavouriteBinding
        binding.edtZoneName.setText(name)
        binding.imgDone.performClick()
    }

    @Test
    fun addEditAndEmptyName() {
        NavTestSupport.fixAt(48.0, 2.0)
        save("Louvre", LatLng(48.8606, 2.3376))
        save("", LatLng(1.0, 1.0))
        val row = dao.getAll().single()
        assertEquals("Louvre", row.zoneName)
        assertEquals(FakeGeocoder.address, row.address)
        val edit = Intent(NavTestSupport.app, AddFavouriteActivity::class.java).putExtra("is_update", true).putExtra("favourite_data", row)
        save("Musée du Louvre", null, edit)
        val edited = dao.getAll().single()
        assertEquals(row.locationId, edited.locationId)
        assertEquals(48.8606, edited.latitude!!, 1e-9)
    }

    @Test
    fun setHomeSavesUnderTheKeyFavouritesReads() {
        NavTestSupport.fixAt(48.8584, 2.2945)
        val intent = Intent(NavTestSupport.app, AddFavouriteHomeWorkActivity::class.java).putExtra(Constant.homeKey, Constant.homeKey)
        val activity = Robolectric.buildActivity(AddFavouriteHomeWorkActivity::class.java, intent).setup().get()
        NavTestSupport.idle()
        NavTestSupport.mapOf(activity).performClick(LatLng(48.8606, 2.3376))
        activity.binding.imgDone.performClick()
        val home = SharePrefUtils.getHomeLocation(NavTestSupport.app, Constant.homeKey)!!
        assertEquals(48.8606, home.latitude!!, 1e-9)
        val list = Robolectric.buildActivity(FavouriteLocationActivity::class.java).setup().get()
        assertEquals(FakeGeocoder.address, list.binding.tvAddress.text.toString())
        assertTrue(SharePrefUtils.getWorkLocation(NavTestSupport.app, Constant.workKey) == null)
    }
}
