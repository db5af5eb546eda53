/*
 * Empty injector interface for the application, implemented by the singleton component.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview;

public interface Application_GeneratedInjector {
}
