/*
 * The activity component implements this for CountryInfoActivity; it has no injection methods.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.countryInfo;

public interface CountryInfoActivity_GeneratedInjector {
}
