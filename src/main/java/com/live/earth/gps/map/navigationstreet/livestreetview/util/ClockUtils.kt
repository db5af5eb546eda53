/*
 * Declares a class with no members or behaviour.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.util

class ClockUtils {
}
