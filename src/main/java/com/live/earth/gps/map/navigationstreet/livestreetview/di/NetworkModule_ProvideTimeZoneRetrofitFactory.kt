/*
 * Dagger factory for a second Retrofit binding, built by NetworkModule.provideTimeZoneRetrofit
 * instead of provideRetrofit, from its own OkHttpClient provider.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.di

import dagger.internal.Preconditions

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * Each get() fetches the OkHttpClient from its provider and builds the Retrofit through
 * NetworkModule.provideTimeZoneRetrofit.
 */
public class NetworkModule_ProvideTimeZoneRetrofitFactory(
    private val httpClientProvider: Provider<OkHttpClient>,
) : Provider<Retrofit> {
    override fun `get`(): Retrofit = Companion.provideTimeZoneRetrofit(httpClientProvider.get())

    public companion object {
        // Callable without a factory instance; if the module method returns null,
        // checkNotNullFromProvides throws instead of handing null to injected code.
        @JvmStatic
        public fun provideTimeZoneRetrofit(httpClient: OkHttpClient): Retrofit =
            Preconditions.checkNotNullFromProvides(NetworkModule.provideTimeZoneRetrofit(httpClient))
    }
}
