/*
 * Drives SettingActivity and LanguageSettingActivity under Robolectric and checks where each
 * settings row leads: picking a language and restarting at the intro, rating and then only a
 * toast, sharing, the privacy policy and back. The data preference file is cleared before each
 * test so the screen starts unrated, and Koin is stopped after each test for the next Application
 * start. Screens are built through open(), which idles the main looper, and started screens are
 * read from the shadow activity's queue of started Intents.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.setting

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.dialog.DialogRatingApp
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.intro.IntroActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.language.LanguageSettingActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Language
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.Settings
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.SharePrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The settings screen reached from Home's settings button. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    @org.junit.After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun notRatedYet() {
        // The rating test relies on this cleared file to find the rate row visible at the start.
        app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().clear().commit()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open() = Robolectric.buildActivity(SettingActivity::class.java).setup().get().also { idle() }

    @Test
    fun languageRowOpensLanguageSettingWhereDoneSavesAndRestartsAtIntroAndBackOnlyCloses() {
        val settings = open()
        settings.binding.lnLanguage.performClick()
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(LanguageSettingActivity::class.java.name, started.component!!.className)

        // The saved language index is read first so the test can show that leaving without Done
        // changes nothing.
        val before = Settings.getInt("APP_LANGUAGE", 0)
        // Both language screens are built from the Intent that Settings started, so they get
        // whatever extras it carries.
        val leave = Robolectric.buildActivity(LanguageSettingActivity::class.java, started).setup().get()
        leave.binding.ivBack.performClick()
        assertTrue(leave.isFinishing)
        assertNull(shadowOf(leave).nextStartedActivity)
        assertEquals(before, Settings.getInt("APP_LANGUAGE", 0))

        val pick = Robolectric.buildActivity(LanguageSettingActivity::class.java, started).setup().get()
        val list = pick.binding.recLanguages
        // Measuring and laying out the list by hand makes RecyclerView bind its rows, so a holder
        // exists for position 1 without a window.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        // Position 1 is Hindi, as the checks after Done show through index 1 and Language.HINDI.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        pick.binding.ivDone.performClick()
        assertEquals(1, Settings.getInt("APP_LANGUAGE", 0))
        assertEquals(Language.HINDI, Language.current)
        val intro = shadowOf(pick).nextStartedActivity
        assertEquals(IntroActivity::class.java.name, intro.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK drops the old task, so nothing from it stays behind the intro.
        assertTrue(intro.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(pick.isFinishing)
        // Language.current is shared by all tests, so it is set back to index 0 to keep later
        // tests in the first language.
        Language.init(0)
    }

    @Test
    fun rateShowsTheDialogAndARatingHidesTheRowThenOnlyTheToast() {
        val settings = open()
        assertEquals(View.VISIBLE, settings.binding.lnRate.visibility)
        settings.binding.lnRate.performClick()
        idle()
        val dialog = settings.supportFragmentManager.findFragmentByTag("SaveVoiceActivity") as DialogRatingApp
        // A star is picked before the rate button so that rating is the one stored, here 4.
        dialog.binding.imgStar4.performClick()
        dialog.binding.txtRateUs.performClick()
        idle()
        assertEquals(app.getString(R.string.Thank_you), ShadowToast.getTextOfLatestToast())
        assertTrue(SharePrefUtils.isRated(app))
        assertEquals(4, Settings.rate)
        assertEquals(View.GONE, settings.binding.lnRate.visibility)
        assertFalse(dialog.isAdded)

        // Already rated: the row's action only shows the custom toast, and later visits hide the row.
        Thread.sleep(510)
        settings.binding.lnRate.performClick()
        idle()
        assertFalse(dialog.isAdded)
        // This toast uses a custom view, so its text is read from the toast_text view rather than
        // from the toast's plain text.
        assertEquals(app.getString(R.string.txt_your_rate), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text)!!.text.toString())
        // A new settings screen reads the stored rating when it is created and starts with the row
        // hidden.
        assertEquals(View.GONE, open().binding.lnRate.visibility)
    }

    @Test
    fun shareSendsThePlayLinkThroughAChooserAndPrivacyOpensThePolicy() {
        val settings = open()
        settings.binding.lnShareApp.performClick()
        val chooser = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual share Intent in EXTRA_INTENT, so the text is read from the
        // inner Intent.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", send.getStringExtra(Intent.EXTRA_TEXT))

        settings.binding.lnPrivacy.performClick()
        val policy = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        // Only the scheme of the policy link is checked.
        assertTrue(policy.data.toString().startsWith("https://"))
        assertEquals(View.VISIBLE, settings.binding.btnBack.visibility)
        settings.binding.btnBack.performClick()
        assertTrue(settings.isFinishing)
    }
}
