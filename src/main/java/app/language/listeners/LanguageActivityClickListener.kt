/*
 * Handles taps on the language picker. The action code given to the constructor decides what a tap
 * does: 0 goes back, and any other value confirms the choice. Confirming reads the adapter's
 * selectedPosition, where -1 means nothing is picked yet. It then saves the position, switches the
 * locale, opens IntroActivity and finishes this screen.
 */
package app.language.listeners

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.intro.IntroActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.language.LanguageActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Language
import com.live.earth.gps.map.navigationstreet.livestreetview.util.LocaleHelper
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.Settings

/**
 * Each button gets its own instance. The action is fixed at construction and checked on every
 * click.
 */
class LanguageActivityClickListener(
    val activity: LanguageActivity,
    val action: Int
) : View.OnClickListener {
    companion object {
        private const val ACTION_BACK = 0
    }

    override fun onClick(v: View) {
        when (action) {
            ACTION_BACK -> activity.onBackPressed()
            else -> {
                // No language chosen yet: highlight the hint and ask the user to pick one
                if (activity.adapter.selectedPosition == -1) {
                    activity.binding.btnDone.isSelected = false
                    activity.adapter.showTapHint = true
                    // Only the row at index 1 is redrawn, so the tap hint appears there without
                    // rebinding the whole list.
                    activity.adapter.notifyItemChanged(1)
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.please_select_language),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    activity.binding.btnDone.isSelected = true
                    val editor = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE).edit()
                    editor.putBoolean("KEY_OPEN_FIRST_CLICK", true)
                    editor.apply()
                    val languageEditor = Settings.preferences.edit()
                    // The adapter position itself is saved, so its index must match the one
                    // Language.init is given on the next lines.
                    languageEditor.putInt("APP_LANGUAGE", activity.adapter.selectedPosition)
                    languageEditor.apply()
                    // Language.init must run before setLocale, because setLocale reads
                    // Language.current.code, which init sets from this position.
                    Language.init(activity.adapter.selectedPosition)
                    LocaleHelper.setLocale(activity, Language.current.code)
                    val intent = Intent(activity, IntroActivity::class.java)
                    activity.startActivity(intent)
                    // Finishing removes the picker from the back stack, so going back from
                    // IntroActivity does not return here.
                    activity.finish()
                }
            }
        }
    }

}
