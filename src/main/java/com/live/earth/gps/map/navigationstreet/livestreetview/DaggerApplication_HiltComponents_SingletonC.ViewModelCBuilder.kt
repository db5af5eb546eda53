/*
 * Builder that Hilt's view model factory uses to make one ViewModelCImpl per view model request.
 * savedStateHandle(...) must be called before build(), which otherwise throws.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.internal.Preconditions

internal class `DaggerApplication_HiltComponents_SingletonC$ViewModelCBuilder`(
  val singletonCImpl: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl`,
  val activityRetainedCImpl: `DaggerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`
) : ViewModelComponentBuilder {
  /**
   * Null until savedStateHandle() is called. build() checks it.
   */
  var savedStateHandle: SavedStateHandle? = null

  override fun savedStateHandle(handle: SavedStateHandle?): ViewModelComponentBuilder {
    // Rejects null at set time, so build() fails only when this setter was skipped.
    this.savedStateHandle = Preconditions.checkNotNull(handle)
    return this
  }

  /**
   * The component is built from the parent components only. The stored handle is not passed to
   * it.
   */
  override fun build(): ViewModelComponent {
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
    return `DaggerApplication_HiltComponents_SingletonC$ViewModelCImpl`(singletonCImpl, activityRetainedCImpl)
  }
}
