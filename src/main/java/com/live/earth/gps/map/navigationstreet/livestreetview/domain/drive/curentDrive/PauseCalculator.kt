/*
 * Tracks paused time, counting an open pause up to the time given.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive.curentDrive

class PauseCalculator() {
    var totalPauseTime: Long = 0
    var pauseStartTime: Long = 0

    /**
     * Example: total 5000, pause start 10000 and time 12000 give 7000.
     */
    fun getPauseTime(time: Long) =
        if (pauseStartTime > 0) time - pauseStartTime + totalPauseTime
        else totalPauseTime
}
