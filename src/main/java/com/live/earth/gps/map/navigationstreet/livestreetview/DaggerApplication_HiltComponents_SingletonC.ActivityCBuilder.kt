/*
 * Collects the Activity for a new activity-level component and builds that component from the
 * shared singleton and retained parents. activity(...) must be called before build(), because
 * build() checks that an activity was set.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview

import android.app.Activity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.internal.Preconditions

internal class `DaggerApplication_HiltComponents_SingletonC$ActivityCBuilder`(
  val singletonCImpl: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl`,
  val activityRetainedCImpl: `DaggerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`
) : ActivityComponentBuilder {
  var activity: Activity? = null
  override fun activity(activity: Activity?): ActivityComponentBuilder {
    // checkNotNull rejects a null activity here, so the field stays null only when this setter was
    // never called.
    this.activity = Preconditions.checkNotNull(activity)
    return this
  }

  override fun build(): ActivityComponent {
    // Throws if activity() was skipped. The activity is only checked and is not handed to the new
    // component.
    Preconditions.checkBuilderRequirement(activity, Activity::class.java)
    return `DaggerApplication_HiltComponents_SingletonC$ActivityCImpl`(singletonCImpl, activityRetainedCImpl)
  }
}
