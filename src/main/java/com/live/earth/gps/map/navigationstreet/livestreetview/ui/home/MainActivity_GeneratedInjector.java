/*
 * The activity component implements this for MainActivity; it declares no injection methods.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.home;

public interface MainActivity_GeneratedInjector {
}
