/*
 * Routes taps on settings items by action code. 0 opens the rating dialog unless the user has
 * already rated. 1 shares the app's store page through a chooser. Any other value opens a policy
 * page in a browser. The share and policy paths tell AppOpenManager to turn off app-resume
 * handling for SettingActivity, since both leave for another app.
 */
package app.setting.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.showCustomToast
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.setting.SettingActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.SharePrefUtils
import com.nlbn.ads.util.AppOpenManager

class SettingActivityClickListener(
    val activity: SettingActivity,
    val action: Int,
) : View.OnClickListener {
    companion object {
        private const val ACTION_RATE = 0
    }

    override fun onClick(v: View) {
        when (action) {
            ACTION_RATE -> {
                // For a user who has already rated, a custom toast takes the place of the dialog,
                // so they are not asked again.
                if (SharePrefUtils.isRated(activity)) {
                    Toast(activity).showCustomToast(
                        activity.getString(R.string.txt_your_rate), activity
                    )
                } else {
                    // ratingDialog may be null, and then both safe calls are skipped and the tap
                    // does nothing. The flag is set before show so it is in place once the dialog
                    // appears.
                    activity.ratingDialog?.isFromSetting = true
                    activity.ratingDialog?.show(
                        activity.supportFragmentManager,
                        "SaveVoiceActivity"
                    )
                }
            }

            // Action 1 has no named constant. The shared text is only the store link, with a fixed
            // subject line.
            1 -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, "Note")
                val storeLink = "https://play.google.com/store/apps/details?id=com.live.earth.gps.map.navigationstreet.livestreetview"
                intent.putExtra(Intent.EXTRA_TEXT, storeLink)
                // This runs before the chooser opens, so it is already in effect when the user
                // comes back from the share target.
                AppOpenManager.getInstance().disableAppResumeWithActivity(SettingActivity::class.java)
                activity.startActivity(Intent.createChooser(intent, "Share"))
            }

            else -> {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse("https://appmaker.example/policy")
                    )
                )
                AppOpenManager.getInstance().disableAppResumeWithActivity(SettingActivity::class.java)
            }
        }
    }

}
