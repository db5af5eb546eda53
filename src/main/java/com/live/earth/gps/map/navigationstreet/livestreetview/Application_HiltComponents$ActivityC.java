/*
 * Activity-level component type. It joins the injector interfaces of six activities (main, intro,
 * country info, ISD codes, add world clock and world clock list) with Hilt's ActivityComponent. It
 * also joins the entry point through which an activity gets its default ViewModel factories, and
 * the GeneratedComponent marker. It declares no members of its own and serves only as the type
 * through which those interfaces are reached.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview;

import com.live.earth.gps.map.navigationstreet.livestreetview.ui.home.MainActivity_GeneratedInjector;
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.intro.IntroActivity_GeneratedInjector;
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.countryInfo.CountryInfoActivity_GeneratedInjector;
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.codeISD.CodeISDActivity_GeneratedInjector;
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.worldClock.AddWorldClockActivity_GeneratedInjector;
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.worldClock.ListWorkClockActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Each listed injector interface lets the matching activity cast this component to it, so an
 * activity missing from the list cannot.
 */
public abstract class Application_HiltComponents$ActivityC implements MainActivity_GeneratedInjector, IntroActivity_GeneratedInjector, CountryInfoActivity_GeneratedInjector, CodeISDActivity_GeneratedInjector, AddWorldClockActivity_GeneratedInjector, ListWorkClockActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent {
}
