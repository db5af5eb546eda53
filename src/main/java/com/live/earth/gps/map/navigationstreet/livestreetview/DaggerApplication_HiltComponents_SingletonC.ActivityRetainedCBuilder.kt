/*
 * Builds the retained component from the singleton parent alone. It takes no inputs, so build()
 * can be called directly, and each call returns a new ActivityRetainedCImpl.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder

internal class `DaggerApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder`(
  val singletonCImpl: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl`
) : ActivityRetainedComponentBuilder {
  override fun build(): ActivityRetainedComponent = `DaggerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`(singletonCImpl)
}
