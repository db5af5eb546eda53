/*
 * Settings screen with back, language, rate, share and privacy rows. It registers itself as the
 * rating dialog's listener so that a completed rating hides the rate row. Three of the rows share
 * SettingActivityClickListener, told apart only by the codes 0, 1 and 2.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.setting

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import app.setting.listeners.SettingActivityClickListener
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivitySettingsBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.dialog.DialogRatingApp
import com.live.earth.gps.map.navigationstreet.livestreetview.dialog.OnRateClickListener
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.language.LanguageSettingActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.SharePrefUtils
import com.nlbn.ads.util.AppOpenManager

/**
 * Implements OnRateClickListener so that the DialogRatingApp built in initView can report back to
 * this activity.
 */
class SettingActivity : BaseActivity<ActivitySettingsBinding>(), OnRateClickListener {
    override fun initView() {
        // The activity is passed twice, as the Context and as the rating callback.
        ratingDialog = DialogRatingApp(this, this)
        // The rate row is shown only until SharePrefUtils records a rating; onRated also hides it
        // for the current screen.
        binding.lnRate.visibility =
            if (SharePrefUtils.isRated(this)) View.GONE else View.VISIBLE
        binding.btnBack.setOnSingleClickListener { finish() }

        binding.lnLanguage.setOnSingleClickListener {
            startActivity(
                Intent(
                    this@SettingActivity,
                    LanguageSettingActivity::class.java
                )
            )
        }

        // The second argument tells the shared listener which row was tapped: 0 for rate, 1 for
        // share and 2 for privacy.
        binding.lnRate.setOnClickListener(SettingActivityClickListener(this, 0))
        binding.lnShareApp.setOnClickListener(SettingActivityClickListener(this, 1))
        binding.lnPrivacy.setOnClickListener(SettingActivityClickListener(this, 2))
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the app-open ad on resume for this activity class.
        AppOpenManager.getInstance().enableAppResumeWithActivity(SettingActivity::class.java)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivitySettingsBinding {
        return ActivitySettingsBinding.inflate(layoutInflater)
    }

    lateinit var ratingDialog: DialogRatingApp

    override fun onRated(rated: Boolean) {
        // Hides the row whatever the value of rated is.
        binding.lnRate.visibility = View.GONE
    }

    override fun onRateLater(later: Boolean) {
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
