/*
 * The activity component implements this to inject CodeISDActivity's members.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.codeISD;

public interface CodeISDActivity_GeneratedInjector {
  void injectCodeISDActivity(CodeISDActivity codeISDActivity);
}
