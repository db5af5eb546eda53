/*
 * Makes languageCode the process-wide default Locale and sets it on the activity's resources
 * configuration. The context returned by createConfigurationContext is not kept.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.util

import android.content.res.Configuration
import android.content.res.Resources
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import java.util.Locale

abstract class LocaleHelper {
    companion object {
        fun setLocale(context: BaseActivity<*>, languageCode: String) {
            val config: Configuration
            val locale = Locale(languageCode)
            Locale.setDefault(locale)
            val resources: Resources = context.getResources()
            config = resources.getConfiguration()
            config.setLocale(locale)
            context.createConfigurationContext(config)
        }
    }
}
