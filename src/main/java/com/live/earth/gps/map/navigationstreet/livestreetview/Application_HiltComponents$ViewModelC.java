/*
 * ViewModel-level component type that exposes, through HiltViewModelFactory's entry point, the
 * factories Hilt uses for injected ViewModels.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class Application_HiltComponents$ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
