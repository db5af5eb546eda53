/*
 * Supplies Retrofit to Dagger by taking an OkHttpClient from its provider on each get() and
 * passing it to NetworkModule.provideRetrofit.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.di

import dagger.internal.Preconditions

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit

public class NetworkModule_ProvideRetrofitFactory(
    private val httpClientProvider: Provider<OkHttpClient>,
) : Provider<Retrofit> {
    override fun `get`(): Retrofit = Companion.provideRetrofit(httpClientProvider.get())

    public companion object {
        // Static entry point for generated component code; checkNotNullFromProvides throws if the
        // module method returns null.
        @JvmStatic
        public fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
            Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofit(okHttpClient))
    }
}
