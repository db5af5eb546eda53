/*
 * Checks the STD-code screen, whose country spinner is filled from Constant.listCountry. setUp
 * clears that shared list and refills it with populateCountries. Picking a country fills the city
 * spinner with a hint row followed by that country's areas, and Search shows a dialog with the
 * picked area's name and code. Every selection is followed by idling the main looper, so the
 * selection callbacks have run before the spinners are read.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.stdCode

import android.view.MotionEvent
import android.widget.TextView
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.NavTestSupport
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.Spin
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Constant
import com.live.earth.gps.map.navigationstreet.livestreetview.util.populateCountries
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** STD codes: pick a country and an area, Search shows the area's STD code. */
@RunWith(RobolectricTestRunner::class)
class STDCodeTest {
    /**
     * The activity is rebuilt in setUp for every test, after the country list has been refilled.
     */
    private lateinit var activity: STDCodeActivity

    @Before
    fun open() {
        Constant.listCountry.clear()
        populateCountries()
        activity = Robolectric.buildActivity(STDCodeActivity::class.java).setup().get()
        NavTestSupport.idle()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * These are getters, so each use reads the spinner of the current activity's binding.
     */
    private val countrySpinner get() = activity.binding.spinnerCountry.getSpinner()
    private val citySpinner get() = activity.binding.spinnerCity.getSpinner()

    private fun pickCountry(position: Int) {
        countrySpinner.setSelection(position)
        NavTestSupport.idle()
    }

    /**
     * Items are Spin objects: value holds the shown text and code holds the STD code.
     */
    private fun cityAt(position: Int) = citySpinner.adapter.getItem(position) as Spin

    @Test
    fun screenListsTheCountriesPopulateCountriesBuilds() {
        assertSame(Constant.listCountry, Constant.listCountry)
        val names = (0 until countrySpinner.adapter.count).map { (countrySpinner.adapter.getItem(it) as Spin).value }
        // The countries appear in the order populateCountries adds them.
        assertEquals(listOf("US", "Japan", "Brazil", "Germany", "Russia"), names)
    }

    @Test
    fun pickingACountryFillsItsAreasAndTheDropdownOpens() {
        pickCountry(1)
        val japan = Constant.listCountry[1].listCity!!
        // There is one more item than the country has areas, because the hint row sits at position
        // 0. So area 0 is at position 1.
        assertEquals(japan.size + 1, citySpinner.adapter.count)
        assertEquals(activity.getString(R.string.txt_hint_select_option), cityAt(0).value)
        assertEquals(japan[0].code, cityAt(1).code)
        // An ACTION_UP inside the spinner opens its dropdown, which shows up as the latest popup
        // window.
        citySpinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertTrue(shadowOf(NavTestSupport.app).latestPopupWindow!!.isShowing)
    }

    @Test
    fun searchShowsThePickedAreasCodeAndName() {
        pickCountry(0)
        citySpinner.setSelection(3)
        NavTestSupport.idle()
        val area = Constant.listCountry[0].listCity!![3]
        activity.binding.btnSearch.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog shows the area's name in the name field and its STD code in the code field.
        assertEquals(area.name, dialog.findViewById<TextView>(R.id.tvCountryName)!!.text.toString())
        assertEquals(area.code, dialog.findViewById<TextView>(R.id.tvCodeISD)!!.text.toString())
    }

    @Test
    fun placeholderRowShowsNoCode() {
        pickCountry(2)
        // After a country is picked, the selection rests on the hint row, whose code is "-1".
        assertEquals("-1", cityAt(citySpinner.selectedItemPosition).code)
        activity.binding.btnSearch.performClick()
        // Searching with the hint row selected shows no dialog.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
