/*
 * Application-wide component type: it implements the application's injector and the entry point
 * from which activity-retained components are built.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class Application_HiltComponents$SingletonC implements Application_GeneratedInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
