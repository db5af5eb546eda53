/*
 * Exposes country and time zone fetches: countries go through getResult, while time zones use
 * getResultWithResponse, so a 204 or an empty body yields Success(null).
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.network

class UserDataSource(
    private val service: UserListService,
    private val serviceTimeZoneService: TimeZoneService,
) : BaseDataSource() {

    suspend fun getCountries() = getResult {
        service.getCountries()
    }

    suspend fun getListDataTimeZone() = getResultWithResponse {
        serviceTimeZoneService.getTimeZoneList("YOUR_TIMEZONE_API_KEY", "json")
    }

}
