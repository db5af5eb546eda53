/*
 * Converts border data between Gson JSON text and lists for Room columns: one reader and writer
 * pair handles List<String>, another ArrayList<BorderCountryModel>.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database.typeConverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.BorderCountryModel

class CountryTypeConverter {
    @TypeConverter
    fun toBorders(value: String?): List<String>? {
        // An anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
        // builds a typed List<String>.
        val bordersType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(value, bordersType)
    }

    @TypeConverter
    fun toListBorder(value: String?): ArrayList<BorderCountryModel>? {
        // Same TypeToken pattern, so each element becomes a BorderCountryModel; Gson returns null
        // when the column is null.
        val borderCountryModelType = object : TypeToken<ArrayList<BorderCountryModel>>() {}.type
        return Gson().fromJson(value, borderCountryModelType)
    }

    @TypeConverter
    fun convertListBorderToJSON(value: ArrayList<BorderCountryModel>): String? = Gson().toJson(value)

    /** A null list is stored as NULL, not as the text "null". */
    @TypeConverter
    fun convertArrayBordersToJSON(value: List<String>?): String? = value?.let { Gson().toJson(it) }

}
