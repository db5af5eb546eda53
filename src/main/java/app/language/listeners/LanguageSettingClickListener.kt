/*
 * Applies a language picked from the settings screen. Action 0 goes back, and any other value
 * stores the adapter's selectedPosition, sets the locale and restarts the app at IntroActivity as
 * a fresh task. Its steps are the same as the first-launch picker's, plus the task-clearing flags.
 */
package app.language.listeners

import android.content.Context
import android.content.Intent
import android.view.View
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.intro.IntroActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.language.LanguageSettingActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Language
import com.live.earth.gps.map.navigationstreet.livestreetview.util.LocaleHelper
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.Settings

class LanguageSettingClickListener(
    val activity: LanguageSettingActivity,
    val action: Int
) : View.OnClickListener {

    companion object {
        private const val ACTION_BACK = 0
    }

    override fun onClick(v: View) {
        when (action) {
            ACTION_BACK -> activity.onBackPressed()
            else -> {
                val editor = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE).edit()
                // Sets the same first-click flag, in the same package-named preferences file, that
                // the first-launch picker writes.
                editor.putBoolean("KEY_OPEN_FIRST_CLICK", true)
                editor.apply()
                val languageEditor = Settings.preferences.edit()
                // The language goes into Settings.preferences under APP_LANGUAGE, which is a
                // separate store from the one written just above.
                languageEditor.putInt("APP_LANGUAGE", activity.adapter.selectedPosition)
                languageEditor.apply()
                // Init has to come before setLocale, because the locale code is read from
                // Language.current.
                Language.init(activity.adapter.selectedPosition)
                LocaleHelper.setLocale(activity, Language.current.code)
                val intent = Intent(activity, IntroActivity::class.java)
                // Restart the task so the new locale applies to every screen
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }

}
