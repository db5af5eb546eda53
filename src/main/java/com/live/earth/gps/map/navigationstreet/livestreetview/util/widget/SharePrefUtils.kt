/*
 * Reads and writes small app settings in SharedPreferences through static companion functions:
 * click counters, a rated flag, a permission type, and saved home and work locations stored as
 * Gson JSON. Counters read the current value and write back that value plus one with apply, so the
 * disk write is asynchronous. Data is spread over four preference files: one named after the
 * package, "data", "data_home" and "data_work".
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.util.widget

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.FavouriteLocationModel

class SharePrefUtils {
    companion object {
        /**
         * Keeps its counter in the preference file named after the package, apart from the "data"
         * file that incrementBackHomeCount uses, so the two counters never share a value.
         */
        fun incrementBackHomeClickCount(context: BaseActivity<*>) {
            val sp: SharedPreferences =
                context.getSharedPreferences(context.packageName, Activity.MODE_PRIVATE)
            val editor = sp.edit()
            // A missing key reads as 0, so the first call stores 1.
            editor.putInt("KEY_COUNT_CLICK_BACK_HOME", sp.getInt("KEY_COUNT_CLICK_BACK_HOME", 0) + 1)
            editor.apply()
        }

        fun getBackHomeClickCount(context: BaseActivity<*>): Int {
            val sp: SharedPreferences =
                context.getSharedPreferences(context.packageName, Activity.MODE_PRIVATE)
            return sp.getInt("KEY_COUNT_CLICK_BACK_HOME", 0)
        }

        fun isRated(context: Context): Boolean {
            val sp: SharedPreferences =
                context.getSharedPreferences("data", Activity.MODE_PRIVATE)
            return sp.getBoolean("rated", false)
        }
        fun incrementBackHomeCount(context: Context) {
            val sp: SharedPreferences =
                context.getSharedPreferences("data", Activity.MODE_PRIVATE)
            val editor = sp.edit()
            editor.putInt("counts_back_home", sp.getInt("counts_back_home", 0) + 1)
            editor.apply()
        }

        /**
         * Each saved location lives under the caller's key in its own file; a missing key falls
         * back to the empty string and yields null without calling Gson.
         */
        fun getHomeLocation(context: Context, key: String): FavouriteLocationModel? {
            val sharedPref: SharedPreferences =
                context.getSharedPreferences("data_home", Context.MODE_PRIVATE)
            val gson = Gson()
            val json = sharedPref.getString(key, "")
            if (json == "") return null
            return gson.fromJson<FavouriteLocationModel>(
                json,
                FavouriteLocationModel::class.java
            )
        }

        fun getWorkLocation(context: Context, key: String): FavouriteLocationModel? {
            val sharedPref: SharedPreferences =
                context.getSharedPreferences("data_work", Context.MODE_PRIVATE)
            val gson = Gson()
            val json = sharedPref.getString(key, "")
            if (json == "") return null
            return gson.fromJson<FavouriteLocationModel>(
                json,
                FavouriteLocationModel::class.java
            )
        }
        fun setRated(context: Context, rated: Boolean) {
            context.getSharedPreferences("data", Activity.MODE_PRIVATE).edit().putBoolean("rated", rated).apply()
        }

        /**
         * Stores the value as given under type_permission in the shared "data" file, next to the
         * rated flag.
         */
        fun setPermissionType(permissionType: Int,context: Context) {
            val mPrefs:SharedPreferences =
                context.getSharedPreferences("data", Context.MODE_PRIVATE)
            val prefsEditor: SharedPreferences.Editor = mPrefs.edit()
            prefsEditor.putInt("type_permission", permissionType)
            prefsEditor.apply()
        }
    }


}
