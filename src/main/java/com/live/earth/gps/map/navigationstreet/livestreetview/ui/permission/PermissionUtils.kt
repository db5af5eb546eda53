package com.live.earth.gps.map.navigationstreet.livestreetview.ui.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.home.MainActivity
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager

object PermissionUtils {
    /**
     * Ends the permission onboarding: records KEY_OPEN_FIRST_CLICK3 (read by IntroActivity), then
     * opens Home, behind the inter_home interstitial when showInter is set.
     */
    fun navigateAfterPermissions(activity: Activity, showInter: Boolean, finish: Boolean) {
        activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE).edit()
            .putBoolean("KEY_OPEN_FIRST_CLICK3", true).apply()
        val openHome = {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            if (finish) activity.finish()
        }
        if (!showInter) {
            openHome()
            return
        }
        Admob.getInstance().showInterstitial(activity, activity.getString(R.string.inter_home), object : AdCallback() {
            override fun onAdClosed() = openHome()
            override fun onAdFailedToLoad() = openHome()
        })
    }
}

/**
 * Opens this app's page in the system settings, where a permission the user refused can be
 * granted; the result comes back to onActivityResult with requestCode.
 */
fun requestPermissionOrSettings(activity: Activity, requestCode: Int) {
    AppOpenManager.getInstance().disableAppResumeWithActivity(activity.javaClass)
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        .setData(Uri.fromParts("package", activity.packageName, null))
    activity.startActivityForResult(intent, requestCode)
}
