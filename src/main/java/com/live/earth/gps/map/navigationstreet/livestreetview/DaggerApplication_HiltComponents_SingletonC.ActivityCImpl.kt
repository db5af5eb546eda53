/*
 * This activity-level component injects activities and supplies the factory that Hilt uses to
 * build their view models. Each call to the factory getter creates a fresh ViewModelCBuilder, so
 * view model components stay separate while sharing the singleton and retained parents this
 * component was built with. Only the CountryInfoViewModel key is registered, so this factory
 * serves no other class as a Hilt view model.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview

import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.codeISD.CodeISDActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.countryInfo.CountryInfoViewModel
import java.util.Collections

/**
 * Holds no state of its own beyond the two parent components passed in by ActivityCBuilder.
 */
internal class `DaggerApplication_HiltComponents_SingletonC$ActivityCImpl`(
  val singletonCImpl: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl`,
  val activityRetainedCImpl: `DaggerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`
) : `Application_HiltComponents$ActivityC`() {
  override fun injectCodeISDActivity(codeISDActivity: CodeISDActivity?) {
  }

  /**
   * Passes the application, the keys of the Hilt view models (CountryInfoViewModel) and a new
   * ViewModelCBuilder that reuses this component's singleton and
   * retained parents.
   */
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
      DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), Collections.singleton(CountryInfoViewModel::class.java.name),
      `DaggerApplication_HiltComponents_SingletonC$ViewModelCBuilder`(singletonCImpl, activityRetainedCImpl))
}
