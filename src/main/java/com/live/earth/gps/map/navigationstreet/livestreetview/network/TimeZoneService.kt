/*
 * Retrofit endpoint that fetches the time zone list, passing a key and a response format as query
 * parameters and returning the raw Response.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network

import com.live.earth.gps.map.navigationstreet.livestreetview.network.model.TimeZoneListItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface TimeZoneService {

    @GET("v2.1/list-time-zone")
    suspend fun getTimeZoneList(
        @Query("key") key: String,
        @Query("format") format: String,
    ):Response<TimeZoneListItem>

}
