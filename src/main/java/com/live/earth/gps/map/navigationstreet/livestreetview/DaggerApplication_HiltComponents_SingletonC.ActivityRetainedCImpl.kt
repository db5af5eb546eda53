/*
 * This retained component sits between the singleton and each activity component and holds one
 * lazily created ActivityRetainedLifecycle. Construction runs initialize(), which wraps
 * SwitchingProvider in DoubleCheck so that the lifecycle object is made on first request and then
 * reused. Each activityComponentBuilder() call hands this instance and the singleton to a new
 * ActivityCBuilder.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.internal.DoubleCheck
import javax.inject.Provider

internal class `DaggerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`(
  val singletonCImpl: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl`
) : `Application_HiltComponents$ActivityRetainedC`() {
  /**
   * A self-reference passed to child builders so they point back at this retained component.
   */
  val activityRetainedCImpl: `DaggerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl` = this

  lateinit var activityRetainedLifecycleProvider: Provider<Any>

  init {
    initialize()
  }

  @SuppressWarnings("unchecked")
  private fun initialize() {
      // Runs from init, so the lateinit field is set before getActivityRetainedLifecycle() or any child builder can read it.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(SwitchingProvider<Any>())
  }

  override fun activityComponentBuilder(): ActivityComponentBuilder =
      `DaggerApplication_HiltComponents_SingletonC$ActivityCBuilder`(singletonCImpl, activityRetainedCImpl)

  /**
   * The first call creates the lifecycle through SwitchingProvider. Later calls return the same
   * cached instance.
   */
  override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
      activityRetainedLifecycleProvider.get() as ActivityRetainedLifecycle

  /**
   * Unlike the singleton's SwitchingProvider, this one takes no id, because this component has a
   * single provider.
   */
  class SwitchingProvider<T : Any> : Provider<T> {
    @SuppressWarnings("unchecked")
    override fun `get`(): T = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance() as T
  }
}
