/*
 * Retrofit endpoint for the full country list, decoded straight into a list rather than a
 * Response, so HTTP errors surface as exceptions.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network

import com.live.earth.gps.map.navigationstreet.livestreetview.network.model.CountryInfoModelItem
import java.util.ArrayList
import retrofit2.http.GET
import retrofit2.http.Query

interface UserListService {

    @GET("v3.1/all")
    suspend fun getCountries(
        @Query("fields") fields: String = "name,flags,capital,timezones,currencies,population,demonyms,region,cca3,borders",
    ): ArrayList<CountryInfoModelItem>

}
