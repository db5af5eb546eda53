/*
 * The activity component implements this for AddWorldClockActivity; it declares no methods.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.worldClock;

public interface AddWorldClockActivity_GeneratedInjector {
}
