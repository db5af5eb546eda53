/*
 * Application base that owns the app's singleton dependency-injection component. The component
 * manager builds the component on first request, from a supplier that wraps this application in an
 * ApplicationContextModule. onCreate makes that request once, before the ad library's application
 * setup runs.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview;

import com.nlbn.ads.util.AdsApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_Application extends AdsApplication implements GeneratedComponentManager {

  public final ApplicationComponentManager componentManager =
    new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public final Object get() {
        // The module gives the component access to this application as its context.
        return new DaggerApplication_HiltComponents_SingletonC$SingletonCImpl(new ApplicationContextModule(Hilt_Application.this));
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * Set on the first onCreate so the component lookup runs at most once per instance.
   */
  public boolean injected = false;

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      // The injector has no members to inject; this only creates the component.
      Application_GeneratedInjector injector = (Application_GeneratedInjector) generatedComponent();
    }
    // Runs after the component exists, so the parent's setup starts with it already built.
    super.onCreate();
  }
}
