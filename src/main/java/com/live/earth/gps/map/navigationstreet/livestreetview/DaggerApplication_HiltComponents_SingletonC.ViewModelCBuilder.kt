package com.live.earth.gps.map.navigationstreet.livestreetview

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.Preconditions

internal class `DaggerApplication_HiltComponents_SingletonC$ViewModelCBuilder`(
  val singletonCImpl: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl`,
  val activityRetainedCImpl: `DaggerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`
) : ViewModelComponentBuilder {
  var savedStateHandle: SavedStateHandle? = null

  var viewModelLifecycle: ViewModelLifecycle? = null

  /**
   * A null handle is rejected here, when it is set.
   */
  override fun a(handle: SavedStateHandle?): ViewModelComponentBuilder {
    this.savedStateHandle = Preconditions.checkNotNull(handle)
    return this
  }

  /**
   * Takes a RetainedLifecycleImpl but stores it as a ViewModelLifecycle.
   */
  override
      fun b(viewModelLifecycle: RetainedLifecycleImpl?): ViewModelComponentBuilder {
    // Stored as given, with no null check at this point.
    this.viewModelLifecycle = viewModelLifecycle
    return this
  }

  /**
   * The component is built from the parent components only. The stored handle and lifecycle are
   * not passed to it.
   */
  override fun build(): ViewModelComponent {
    Preconditions.a(SavedStateHandle::class.java, savedStateHandle)
    Preconditions.a(ViewModelLifecycle::class.java, viewModelLifecycle)
    return `DaggerApplication_HiltComponents_SingletonC$ViewModelCImpl`(singletonCImpl, activityRetainedCImpl)
  }
}
