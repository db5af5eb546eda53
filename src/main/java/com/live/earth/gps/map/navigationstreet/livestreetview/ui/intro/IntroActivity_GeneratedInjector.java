/*
 * The activity component implements this for IntroActivity; it has no injection methods.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.intro;

public interface IntroActivity_GeneratedInjector {
}
