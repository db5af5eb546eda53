package com.live.earth.gps.map.navigationstreet.livestreetview.di

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The two Retrofit clients: REST Countries and TimeZoneDB. Their base URLs are settings (system
 * properties "restcountries.base_url" and "timezonedb.base_url") so runs and tests can use a local server.
 */
object NetworkModule {
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        build(okHttpClient, System.getProperty("restcountries.base_url", "https://restcountries.com/"))

    fun provideTimeZoneRetrofit(httpClient: OkHttpClient): Retrofit =
        build(httpClient, System.getProperty("timezonedb.base_url", "https://api.timezonedb.com/"))

    private fun build(client: OkHttpClient, baseUrl: String): Retrofit = Retrofit.Builder().baseUrl(baseUrl)
        .client(client).addConverterFactory(GsonConverterFactory.create()).build()
}
