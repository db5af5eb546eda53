/*
 * This view-model-level component maps the CountryInfoViewModel class name to a provider that
 * creates it. The provider is not wrapped in DoubleCheck, so each get() builds a new view model
 * with a new repository and data source. The two services behind them come from the singleton's
 * cached providers. The activityRetainedCImpl argument is accepted but not stored.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview

import androidx.lifecycle.ViewModel
import com.live.earth.gps.map.navigationstreet.livestreetview.network.TimeZoneService
import com.live.earth.gps.map.navigationstreet.livestreetview.network.UserDataSource
import com.live.earth.gps.map.navigationstreet.livestreetview.network.UserListService
import com.live.earth.gps.map.navigationstreet.livestreetview.repository.UserListRepository
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.countryInfo.CountryInfoViewModel
import javax.inject.Provider
import java.util.Collections

internal class `DaggerApplication_HiltComponents_SingletonC$ViewModelCImpl`(
  val singletonCImpl: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl`,
  activityRetainedCImpl: `DaggerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`
) : `Application_HiltComponents$ViewModelC`() {
  lateinit var countryInfoViewModelProvider: Provider<CountryInfoViewModel>

  init {
    initialize()
  }

  @SuppressWarnings("unchecked")
  private fun initialize() {
    this.countryInfoViewModelProvider = SwitchingProvider(this)
  }

  /**
   * The key is the fully qualified class name, which matches the key set that ActivityCImpl passes
   * to the factory, so both must name the same class.
   */
  override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> = Collections.singletonMap(CountryInfoViewModel::class.java.name, countryInfoViewModelProvider) as Map<String, Provider<ViewModel>>

  class SwitchingProvider<T : Any>(
    val viewModelCImpl: `DaggerApplication_HiltComponents_SingletonC$ViewModelCImpl`
  ) : Provider<T> {
    @SuppressWarnings("unchecked")
    override fun `get`(): T {
      val singletonCImpl = viewModelCImpl.singletonCImpl
      // Built from the inside out: services from the singleton, then UserDataSource, then
      // UserListRepository, then the view model.
      return CountryInfoViewModel(UserListRepository(UserDataSource(singletonCImpl.userListServiceProvider.get() as UserListService, singletonCImpl.timeZoneServiceProvider.get() as TimeZoneService))) as T
    }
  }
}
