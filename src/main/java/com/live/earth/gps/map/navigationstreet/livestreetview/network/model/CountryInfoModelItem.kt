/*
 * Holds one country's data as a record where every field has a default (null, empty, zero or
 * false), so a country missing any field still builds. Helper methods pick the first capital,
 * currency and time zone.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network.model

/**
 * Being a data class, equality and copy use all constructor fields. Absent flags such as
 * landlocked default to false and cannot be told apart from a real false.
 */
data class CountryInfoModelItem(
    val altSpellings: List<String?>? = null,
    val area: Double? = 0.0,
    val borders: List<String?>? = null,
    val capital: List<String?>? = null,
    val capitalInfo: CapitalInfo? = null,
    val car: Car? = null,
    val cca2: String? = "",
    val cca3: String? = "",
    val ccn3: String? = "",
    val cioc: String? = "",
    val coatOfArms: CoatOfArms? = null,
    val continents: List<String?>? = null,
    val currencies: Map<String, Map<String, String>>? = null,
    val demonyms: Demonyms? = null,
    val fifa: String? = "",
    val flag: String? = "",
    val flags: Flags? = null,
    val gini: Gini? = null,
    val idd: Idd? = null,
    val independent: Boolean = false,
    val landlocked: Boolean = false,
    val languages: Languages? = null,
    val latlng: List<Double> = emptyList(),
    val maps: Maps? = null,
    val name: Name? = null,
    val population: Int? = 0,
    val postalCode: PostalCode? = null,
    val region: String? = "",
    val startOfWeek: String? = "",
    val status: String? = "",
    val subregion: String? = "",
    val timezones: List<String?>? = null,
    val tld: List<String>? = null,
    val translations: Translations? = null,
    val unMember: Boolean = false
) {
    /**
     * Gives null when capital is null or empty. The first entry itself may also be null.
     */
    fun getFirstStringCapital(): String? = capital?.firstOrNull()

    /** Code of the first currency, e.g. "EUR". */
    fun getCoinCode(): String? = currencies?.keys?.firstOrNull()

    /**
     * The keys and values of one map iterate in matching order, so this symbol belongs to the code
     * getCoinCode returns. Gives null when that currency has no "symbol" entry.
     */
    fun getCoinSymbol(): String? = currencies?.values?.firstOrNull()?.get("symbol")

    /**
     * Gives null for a null or empty list, or a null first entry.
     */
    fun getFirstTimeZone(): String? = timezones?.firstOrNull()
}
