/*
 * Connects IntroActivity to Hilt. Building the activity registers a context-available listener.
 * When the activity gets its context, inject() runs once and looks up the activity component,
 * which is built on first use under a lock. Because the injector interface declares nothing, the
 * cast and the null check are all the injection work done here. The default ViewModel factory is
 * wrapped by Hilt's factory.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.intro;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_IntroActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  private void inject() {
    if(injected)
      return;
    injected = true;
    IntroActivity_GeneratedInjector injector = (IntroActivity_GeneratedInjector)generatedComponent();
    // the injector has no members for this activity; only a null check remains
    injector.getClass();
  }

  @Override
  public final Object generatedComponent() {
    // The outer check skips locking once the manager exists. The inner check, inside the lock,
    // stops two threads from each creating a manager.
    if(componentManager == null) {
      synchronized(componentManagerLock) {
        if(componentManager == null)
          componentManager = new ActivityComponentManager(this);

      }
    }

    return componentManager.generatedComponent();
  }

  public Hilt_IntroActivity() {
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

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt can supply view models, and keeps the superclass
    // factory as the fallback delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
