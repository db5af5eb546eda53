/*
 * Drives the country-information and ISD-code screens under Robolectric against a local HTTP
 * server. Before each test the database is wiped, a new server is started and the connection is
 * set online. After each test the server is stopped and the Koin context is cleared. Most tests
 * open the list through openList, which waits for the adapter, then read row texts, type into the
 * search field, or tap a row and build the next activity from the intent it started. The database
 * is also queried directly to show that the first load stores all fourteen served entries.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.countryInfo

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.core.view.inputmethod.MultiplexListener
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.database.UserDatabase
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.NavTestSupport
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.ToolsTestSupport
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.codeISD.CodeISDActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer

/** Country list, search, detail, ISD codes, ad hidden while typing; against the local REST Countries stand-in. */
@RunWith(RobolectricTestRunner::class)
class CountryInfoTest {
    /**
     * A new server is started in setUp and stopped in tearDown, so no test sees requests or state
     * left by another.
     */
    private lateinit var server: StandInServer
    /**
     * This is a getter, so each assertion asks for the database instance that exists at check
     * time, after freshDatabase has run in setUp.
     */
    private val db get() = UserDatabase.getInstance(NavTestSupport.app)

    @Before
    fun setUp() {
        // The database is reset first, so the first open of the list has no stored rows and must
        // load from the server.
        ToolsTestSupport.freshDatabase()
        server = ToolsTestSupport.startServer()
        ToolsTestSupport.online()
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    private fun openList(): CountryInfoActivity {
        val activity = Robolectric.buildActivity(CountryInfoActivity::class.java).setup().get()
        // Loading is asynchronous and the adapter is attached only once rows exist, so callers
        // must wait here before reading rows. The offline test shows the adapter can stay null.
        ToolsTestSupport.waitUntil { activity.binding.rcvCountryInfo.adapter != null }
        return activity
    }

    /**
     * Each row text pairs the calling code with the name, for example "(+33) France".
     */
    private fun rows(activity: CountryInfoActivity) = ToolsTestSupport.rowTexts(activity.binding.rcvCountryInfo, R.id.tvCountryName)

    @Test
    fun firstOpenFetchesStoresAndShowsRowsThenReopenSortsByName() {
        val activity = openList()
        // The first open writes all 14 served countries to the country table.
        assertEquals(14, db.countryInfoDao().getAllCountries().size)
        assertTrue(rows(activity).contains("(+33) France"))
        val reopened = openList()
        // This strips the "(+code) " prefix so the order check compares names only. On the second
        // open the rows come sorted by name, which puts Belgium first.
        val names = rows(reopened).map { it.substringAfter(") ") }
        assertEquals(names.sorted(), names)
        assertEquals("Belgium", names.first())
    }

    @Test
    fun offlineShowsTheNetworkToastAndNoList() {
        ToolsTestSupport.offline()
        val activity = Robolectric.buildActivity(CountryInfoActivity::class.java).setup().get()
        // With no network the screen shows the network warning toast and never attaches an
        // adapter.
        assertEquals(activity.getString(R.string.txt_msg_warr_network), ShadowToast.getTextOfLatestToast())
        assertEquals(null, activity.binding.rcvCountryInfo.adapter)
    }

    @Test
    fun searchIsCaseInsensitiveAndEmptySearchKeepsAll() {
        val activity = openList()
        activity.binding.edtSearch.setText("FRA")
        // "FRA" in capitals must still match "France". The wait is needed because the filtered
        // list is applied later, not during setText.
        ToolsTestSupport.waitUntil { rows(activity).size == 1 }
        assertEquals(listOf("(+33) France"), rows(activity))
        activity.binding.edtSearch.setText("")
        // The field is cleared and then the search icon is tapped, and all 14 rows must come back.
        activity.binding.ivSearch.performClick()
        ToolsTestSupport.waitUntil { rows(activity).size == 14 }
        assertEquals(14, rows(activity).size)
    }

    @Test
    fun tappingARowOpensTheDetailWithBorders() {
        val activity = openList()
        activity.binding.edtSearch.setText("france")
        ToolsTestSupport.waitUntil { rows(activity).size == 1 }
        // The click on the single remaining row starts DetailCountryInfo, and lastStarted returns
        // the intent it used.
        activity.binding.rcvCountryInfo.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = NavTestSupport.lastStarted(activity)
        assertEquals(DetailCountryInfo::class.java.name, next.component!!.className)
        // The detail screen is built from the captured intent, so it receives exactly the extras
        // the list put in.
        val detail = Robolectric.buildActivity(DetailCountryInfo::class.java, next).setup().get()
        with(detail.binding) {
            assertEquals("France", tvCountryName.text.toString())
            assertEquals("FR", tvAbbreviation.text.toString())
            assertEquals("Paris", tvCapital.text.toString())
            assertEquals("+33", tvCallingCode.text.toString())
            // Only the end of the currency text is checked: " - " followed by the symbol.
            assertTrue(tvCurrency.text.toString().endsWith(" - €"))
            assertEquals(View.VISIBLE, lnBorder.visibility)
            // Of France's borders the stand-in holds Germany, Italy, Switzerland, Belgium and Spain.
            assertEquals(5, rcvBorderCountry.adapter!!.itemCount)
        }
    }

    @Test
    fun countryWithoutBordersHidesTheBorderSection() {
        val activity = openList()
        activity.binding.edtSearch.setText("iceland")
        ToolsTestSupport.waitUntil { rows(activity).size == 1 }
        activity.binding.rcvCountryInfo.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(DetailCountryInfo::class.java, NavTestSupport.lastStarted(activity)).setup().get()
        // A country with no borders hides the whole border section instead of showing an empty
        // list.
        assertEquals(View.GONE, detail.binding.lnBorder.visibility)
    }

    @Test
    fun isdScreenFillsTheTableSearchesAndShowsTheCodeDialog() {
        val activity = Robolectric.buildActivity(CodeISDActivity::class.java).setup().get()
        ToolsTestSupport.waitUntil { activity.binding.rcvIsdCodes.adapter != null }
        // The ISD screen fills its own table with 14 rows on first load.
        assertEquals(14, db.isdCodesDao().getAll().size)
        activity.binding.edtSearch.setText("Jap")
        ToolsTestSupport.waitUntil { ToolsTestSupport.rowTexts(activity.binding.rcvIsdCodes, R.id.tvCountryName).size == 1 }
        // ISD rows use a different format from country rows, with a dash before the name: "(+81)
        // -Japan".
        assertEquals(listOf("(+81) -Japan"), ToolsTestSupport.rowTexts(activity.binding.rcvIsdCodes, R.id.tvCountryName))
        activity.binding.rcvIsdCodes.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping an ISD row opens a dialog that shows the name and the code in separate fields.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertEquals("Japan", dialog.findViewById<TextView>(R.id.tvCountryName)!!.text.toString())
        assertEquals("+81", dialog.findViewById<TextView>(R.id.tvCodeISD)!!.text.toString())
    }

    @Test
    fun searchChangesTheShownListOnlyOnTheMainThread() {
        val adapter = openList().binding.rcvCountryInfo.adapter!!
        // The helper runs the adapter's filter for "fra" away from the main thread. The count is
        // still 14 afterwards, so the shown list changes only when the main thread applies the
        // result.
        ToolsTestSupport.filterOffTheMainThread(adapter, "fra")
        assertEquals(14, adapter.itemCount)
    }

    @Test
    fun isdSearchChangesTheShownListOnlyOnTheMainThread() {
        val activity = Robolectric.buildActivity(CodeISDActivity::class.java).setup().get()
        ToolsTestSupport.waitUntil { activity.binding.rcvIsdCodes.adapter != null }
        ToolsTestSupport.filterOffTheMainThread(activity.binding.rcvIsdCodes.adapter!!, "jap")
        // This is the same check for the ISD adapter, filtering on "jap".
        assertEquals(14, activity.binding.rcvIsdCodes.adapter!!.itemCount)
    }

    @Test
    fun nativeAdContainerHidesWhileTheKeyboardIsOpen() {
        val activity = openList()
        // The container is forced visible first, so a GONE afterwards can only come from the
        // keyboard callback.
        activity.binding.rlNative.visibility = View.VISIBLE
        // This reports the soft keyboard as shown, and the screen must react by hiding the native
        // ad container.
        MultiplexListener(activity, 21).onVisibilityChanged(true)
        assertEquals(View.GONE, activity.binding.rlNative.visibility)
    }
}
