/*
 * Connects CodeISDActivity to Hilt and performs real member injection. When the activity's context
 * becomes available, inject() runs once and passes this activity to the component's
 * injectCodeISDActivity. activityComponentManager() builds the manager lazily, through the
 * overridable createComponentManager(), under a double-checked lock. Both generatedComponent() and
 * componentManager() read through activityComponentManager().
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.codeISD;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CodeISDActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public void inject() {
    if(injected)
      return;
    injected = true;
    ((CodeISDActivity_GeneratedInjector)generatedComponent()).injectCodeISDActivity((CodeISDActivity)this);
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return activityComponentManager();
  }

  public final ActivityComponentManager activityComponentManager() {
    if(componentManager == null) {
      synchronized(componentManagerLock) {
        if(componentManager == null)
          componentManager = createComponentManager();

      }
    }

    return componentManager;
  }

  /**
   * Overridable hook. activityComponentManager() calls it only while holding the lock and only
   * while no manager is stored.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public Hilt_CodeISDActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Not final here, so CodeISDActivity may override it.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
