package com.live.earth.gps.map.navigationstreet.livestreetview

import com.google.common.collect.ImmutableSet
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.codeISD.CodeISDActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

internal class `DaggerApplication_HiltComponents_SingletonC$ActivityCImpl`(
  val singletonCImpl: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl`,
  val activityRetainedCImpl: `DaggerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`
) : `Application_HiltComponents$ActivityC`() {
  /**
   * Empty body: CodeISDActivity receives no injected fields from this component.
   */
  override fun injectCodeISDActivity(codeISDActivity: CodeISDActivity?) {
  }

  /**
   * Passes an empty set plus a new ViewModelCBuilder that reuses this component's singleton and
   * retained parents.
   */
  override fun a(): DefaultViewModelFactories.InternalFactoryFactory =
      DefaultViewModelFactories.InternalFactoryFactory(ImmutableSet.of(),
      `DaggerApplication_HiltComponents_SingletonC$ViewModelCBuilder`(singletonCImpl, activityRetainedCImpl))
}
