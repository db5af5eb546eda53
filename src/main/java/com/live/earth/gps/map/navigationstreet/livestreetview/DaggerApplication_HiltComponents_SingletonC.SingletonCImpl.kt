/*
 * This root component owns the network bindings: one shared OkHttpClient, two Retrofit instances
 * built from it, and a service interface created from each Retrofit. Every binding is a
 * DoubleCheck-wrapped SwitchingProvider, so each object is built on its first get() and then
 * cached for the life of this component. Dependencies resolve through the provider fields. For
 * example, asking for the user list service pulls retrofit, which pulls the client. The component
 * also starts the chain by handing itself to ActivityRetainedCBuilder.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview

import com.live.earth.gps.map.navigationstreet.livestreetview.di.NetworkModule_ProvideTimeZoneRetrofitFactory
import com.live.earth.gps.map.navigationstreet.livestreetview.di.NetworkModule_ProvideRetrofitFactory
import com.live.earth.gps.map.navigationstreet.livestreetview.network.TimeZoneService
import com.live.earth.gps.map.navigationstreet.livestreetview.network.UserListService
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

internal class `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl`(
  val applicationContextModule: ApplicationContextModule
) : `Application_HiltComponents$SingletonC`() {
  val singletonCImpl: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl` = this

  /**
   * Shared by both Retrofit bindings (ids 1 and 4), so user list calls and time zone calls go
   * through one client.
   */
  lateinit var okHttpClientProvider: Provider<Any>

  lateinit var retrofitProvider: Provider<Any>

  lateinit var userListServiceProvider: Provider<Any>

  lateinit var timeZoneRetrofitProvider: Provider<Any>

  lateinit var timeZoneServiceProvider: Provider<Any>

  init {
    initialize()
  }

  @SuppressWarnings("unchecked")
  private fun initialize() {
      // Only wrappers are created here and nothing is built yet. Each provider reads its
      // dependency's field only when get() runs, which is after all five fields are set, so the
      // order of these assignments does not matter.
      this.okHttpClientProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 2))
      this.retrofitProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 1))
      this.userListServiceProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 0))
      this.timeZoneRetrofitProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 4))
      this.timeZoneServiceProvider = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 3))
  }

  override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
      `DaggerApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder`(singletonCImpl)

  /**
   * id picks the binding: 0 user list service, 1 retrofit, 2 client, 3 time zone service, 4
   * time zone retrofit. Any other id throws AssertionError, so a new binding needs a branch here and an id
   * in initialize.
   */
  class SwitchingProvider<T : Any>(
    val singletonCImpl: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl`,
    val id: Int
  ) : Provider<T> {
    @SuppressWarnings("unchecked")
    override fun `get`(): T = when (id) {
      // User list service: resolves retrofit (id 1), which first resolves the client (id 2), then
      // lets Retrofit create the interface implementation.
      0 -> {
        val retrofit = singletonCImpl.retrofitProvider.get() as Retrofit
        val userListService = retrofit.create(UserListService::class.java)
        // A null from create is rejected with NullPointerException instead of being returned.
        if (userListService == null) {
          throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        userListService as T
      }
      1 -> NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.okHttpClientProvider.get() as OkHttpClient) as T
      // A client built with OkHttp's default settings and nothing added.
      2 -> OkHttpClient.Builder().build() as T
      // Mirrors id 0, but reads timeZoneRetrofitProvider (id 4) instead of retrofitProvider.
      3 -> {
        val retrofit = singletonCImpl.timeZoneRetrofitProvider.get() as Retrofit
        val timeZoneService = retrofit.create(TimeZoneService::class.java)
        if (timeZoneService == null) {
          throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        timeZoneService as T
      }
      // Reuses the cached client from id 2 rather than building a second one.
      4 -> NetworkModule_ProvideTimeZoneRetrofitFactory.provideTimeZoneRetrofit(singletonCImpl.okHttpClientProvider.get() as OkHttpClient) as T
      else -> throw AssertionError(id)
    }
  }
}
