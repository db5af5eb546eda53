/*
 * Callback that InAppUpdate fires once the app may proceed, whether no update was needed or one
 * has been downloaded.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview

interface InstallUpdatedListener {
    fun onInstallUpdated()
}
