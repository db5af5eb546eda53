/*
 * Robolectric tests drive the favourite-location screens through their real views. The add/edit
 * screen saves through a map tap, the name field and the done button. The list screen is seeded
 * straight through the Room DAO. Assertions read back the DAO, shared preferences, toasts, dialogs
 * and started intents. The shadowed FakeGeocoder supplies the address stored with each saved row.
 * The database singleton and the Koin context are shared process-wide, so both after-hooks tear
 * them down between tests.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.database.UserDatabase
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.FavouriteLocationEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.FakeGeocoder
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.NavTestSupport
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.ToolsTestSupport
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.drivingRoute.DrivingRouteActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite.AddFavouriteActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite.AddFavouriteHomeWorkActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite.FavouriteLocationActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite.adapter.ListFavouriteAdapter
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.SharePrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeGeocoder::class])
class FavouritesTest {
    /**
     * Stopping Koin after each test keeps no Koin context alive into the next test's activity
     * launches.
     */
    @org.junit.After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()

    @org.junit.After
    fun closeDatabase() {
        // Closing and clearing the shared instance keeps one test's rows and open database out of
        // the next test.
        UserDatabase.INSTANCE?.close()
        UserDatabase.INSTANCE = null
    }

    /**
     * A getter rather than a stored value, so each access resolves the database through
     * getInstance again; after the after-hook clears INSTANCE, a stale closed DAO is never reused.
     */
    private val dao get() = UserDatabase.getInstance(NavTestSupport.app)!!.favouriteLocationDao()

    /**
     * Opens the add screen and idles so the map is ready, then taps the point if one is given. A
     * null point, as in the edit case, skips the tap so the stored position is kept. It then types
     * the name and presses done. It waits for the screen to finish only for a non-blank name,
     * because the blank case expects nothing to be saved.
     */
    private fun save(name: String, point: LatLng?, intent: Intent? = null) {
        val activity = Robolectric.buildActivity(AddFavouriteActivity::class.java, intent).setup().get()
        NavTestSupport.idle()
        point?.let { NavTestSupport.mapOf(activity).performClick(it) }
        activity.binding.edtZoneName.setText(name)
        activity.binding.imgDone.performClick()
        if (name.isNotBlank()) NavTestSupport.idleUntil { activity.isFinishing }
    }

    @Test
    fun addEditAndEmptyName() {
        // The fix is deliberately far from the tapped point, so the stored 48.8606 can only have
        // come from the map tap.
        NavTestSupport.fixAt(48.0, 2.0)
        save("Louvre", LatLng(48.8606, 2.3376))
        // A blank name with another point; the single() call below proves this attempt added no
        // row.
        save("", LatLng(1.0, 1.0))
        val row = dao.getAll().single()
        assertEquals("Louvre", row.zoneName)
        assertEquals(FakeGeocoder.address, row.address)
        // The edit intent carries the saved row under "favourite_data" with "is_update" set, and
        // no point is tapped.
        val edit = Intent(NavTestSupport.app, AddFavouriteActivity::class.java).putExtra("is_update", true).putExtra("favourite_data", row)
        save("Musée du Louvre", null, edit)
        val edited = dao.getAll().single()
        // An unchanged locationId shows the row was updated, not inserted again, and the latitude
        // of 48.8606 survives because no new point was tapped.
        assertEquals(row.locationId, edited.locationId)
        assertEquals(48.8606, edited.latitude!!, 1e-9)
    }

    @Test
    fun savingLooksUpTheAddressOffTheMainThread() {
        NavTestSupport.fixAt(48.0, 2.0)
        // Resetting to null means a false reading afterwards proves the geocoder actually ran, and
        // ran off the main thread; null would mean it never ran.
        FakeGeocoder.onMain = null
        save("Louvre", LatLng(48.8606, 2.3376))
        assertEquals(false, FakeGeocoder.onMain)
        assertEquals(FakeGeocoder.address, dao.getAll().single().address)
    }

    @Test
    fun setHomeSavesUnderTheKeyFavouritesReads() {
        NavTestSupport.fixAt(48.8584, 2.2945)
        // The extra uses homeKey as both its key and its value.
        val intent = Intent(NavTestSupport.app, AddFavouriteHomeWorkActivity::class.java).putExtra(Constant.homeKey, Constant.homeKey)
        val activity = Robolectric.buildActivity(AddFavouriteHomeWorkActivity::class.java, intent).setup().get()
        NavTestSupport.idle()
        NavTestSupport.mapOf(activity).performClick(LatLng(48.8606, 2.3376))
        activity.binding.imgDone.performClick()
        NavTestSupport.idleUntil { activity.isFinishing }
        // The saved home is read back under the same homeKey that the favourites list uses.
        val home = SharePrefUtils.getHomeLocation(NavTestSupport.app, Constant.homeKey)!!
        assertEquals(48.8606, home.latitude!!, 1e-9)
        // Opening the list afterwards shows the home row's address in tvAddress, while the work
        // slot stays empty because only home was set.
        val list = Robolectric.buildActivity(FavouriteLocationActivity::class.java).setup().get()
        assertEquals(FakeGeocoder.address, list.binding.tvAddress.text.toString())
        assertTrue(SharePrefUtils.getWorkLocation(NavTestSupport.app, Constant.workKey) == null)
    }

    /** The Louvre row of a Favourites list opened on one saved favourite. */
    private fun louvreRow(activity: FavouriteLocationActivity) = NavTestSupport.rows(activity.binding.rvZone)
        .filterIsInstance<ListFavouriteAdapter.FavouriteViewHolder>().firstOrNull { it.binding.titleText.text.toString() == "Louvre" }

    /**
     * The network is marked online and the row is inserted before the list opens, so the list's
     * first load already contains the Louvre row.
     */
    private fun openListOnLouvre(): FavouriteLocationActivity {
        ToolsTestSupport.online()
        dao.insert(FavouriteLocationEntity(0, "Louvre", 48.8606, 2.3376, FakeGeocoder.address, 1, 0))
        return Robolectric.buildActivity(FavouriteLocationActivity::class.java).setup().get()
    }

    @Test
    fun deleteAsksFirstAndNeedsNetwork() {
        val activity = openListOnLouvre()
        val row = louvreRow(activity)!!
        // The network is switched off only after the list is open, so the delete path itself must
        // notice it is offline.
        NavTestSupport.network(false)
        row.binding.deleteText.performClick()
        // Delete first opens a confirmation dialog; only its txtDelete button triggers the network
        // check and the removal.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtDelete)!!.performClick()
        assertEquals(activity.getString(R.string.custom_toast_create_zone_No_internet), NavTestSupport.toastText())
        assertEquals(1, dao.getAll().size)
        NavTestSupport.network(true)
        // Spaces the second delete tap just over half a second after the first one.
        Thread.sleep(510)
        row.binding.deleteText.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtDelete)!!.performClick()
        assertTrue(dao.getAll().isEmpty())
        // The row disappears from the visible list as well as from the table.
        assertEquals(null, louvreRow(activity))
    }

    @Test
    fun aRowReboundToTheSampleKeepsNoHandlers() {
        val activity = openListOnLouvre()
        // Binding the Louvre row first gives the list a holder with live click handlers before the
        // data is swapped for the sample entry.
        louvreRow(activity)!!
        val adapter = activity.binding.rvZone.adapter as ListFavouriteAdapter
        adapter.favourites.clear()
        // The sample entry uses id -1.
        adapter.favourites.add(FavouriteLocationEntity(-1, "Sample Location", 34.0522342, -118.2436849, "100 W 1st St", 1, 400))
        adapter.notifyDataSetChanged()
        val sample = NavTestSupport.rows(activity.binding.rvZone).filterIsInstance<ListFavouriteAdapter.FavouriteViewHolder>().single()
        assertEquals("Sample Location", sample.binding.titleText.text.toString())
        sample.binding.shareButton.performClick()
        sample.binding.cardLayout.performClick()
        sample.binding.deleteText.performClick()
        // Share, card and delete clicks on the sample row start no activity and open no dialog, so
        // no handler from the earlier Louvre binding remains.
        assertEquals(null, NavTestSupport.lastStarted(activity))
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun copyAndShare() {
        val activity = openListOnLouvre()
        val row = louvreRow(activity)!!
        // Copy puts the stored address on the clipboard and shows the copied toast.
        row.binding.copyButton.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(FakeGeocoder.address, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.custom_toast_copied), NavTestSupport.toastText())
        row.binding.shareButton.performClick()
        // Share starts a chooser; the actual send intent sits inside it as EXTRA_INTENT.
        val send = NavTestSupport.lastStarted(activity).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is a maps query built from the row's latitude and longitude.
        assertEquals("http://maps.google.com/maps?q=48.8606,2.3376", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun tappingARowRoutesThere() {
        val activity = openListOnLouvre()
        louvreRow(activity)!!.binding.cardLayout.performClick()
        val started = NavTestSupport.lastStarted(activity)
        // A card tap starts DrivingRouteActivity; the started intent is then replayed into a new
        // instance to check that the destination is applied.
        assertEquals(DrivingRouteActivity::class.java.name, started.component!!.className)
        // Driving route applies ITEM_FAVOURITE once its map is ready.
        val route = Robolectric.buildActivity(DrivingRouteActivity::class.java, started).setup().get()
        NavTestSupport.idle()
        assertEquals("Louvre", route.binding.edtSearch.text.toString())
        assertEquals(LatLng(48.8606, 2.3376), NavTestSupport.mapOf(route).markers.last().position)
        // With the maps app installed, the go button hands off a google.navigation URI in driving
        // mode for the favourite's coordinates.
        NavTestSupport.installGoogleMaps()
        route.binding.imgGetDriving.performClick()
        assertEquals("google.navigation:q=48.8606,2.3376&mode=d", NavTestSupport.lastStarted(route).data.toString())
    }
}
