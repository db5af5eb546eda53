/*
 * The activity component implements this for ListWorkClockActivity; it declares no methods.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.worldClock;

public interface ListWorkClockActivity_GeneratedInjector {
}
