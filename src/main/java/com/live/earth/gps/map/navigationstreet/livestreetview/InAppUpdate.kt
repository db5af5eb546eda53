/*
 * Checks Google Play for an app update and, when forced, starts an immediate update flow. It
 * reports through InstallUpdatedListener when the app may carry on. The constructor starts the
 * check, onResume() resumes an interrupted flow, onStateUpdate() reports a finished download, and
 * onStop() unregisters the install listener, so the host activity must call onResume() and
 * onStop() from its own lifecycle. installState records whether a flow was started (1) or not (0),
 * and that value decides what onResume() does.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview

import androidx.appcompat.app.AppCompatActivity
import app.update.listeners.InAppUpdateListener
import callbacks.FunctionSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class InAppUpdate : InstallStateUpdatedListener {
    val activity: AppCompatActivity
    val installUpdatedListener: InstallUpdatedListener
    val appUpdateManager: AppUpdateManager
    /**
     * Request code passed to startUpdateFlowForResult, so the activity receives the flow's result
     * under 500.
     */
    val requestCode = 500
    var installState = 0

    constructor(
        activity: AppCompatActivity,
        forceUpdate: Boolean,
        installUpdatedListener: InstallUpdatedListener
    ) {
        this.activity = activity
        this.installUpdatedListener = installUpdatedListener
        this.appUpdateManager = AppUpdateManagerFactory.create(activity)
        // Without forceUpdate, the listener is told at once, and no check, flow or install
        // listener is set up.
        if (forceUpdate) {
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener(FunctionSuccessListener({ result: Any? ->
                val appUpdateInfo = result as AppUpdateInfo
                // Only UPDATE_AVAILABLE starts the flow. Any other availability, such as none,
                // unknown or in progress, lets the caller continue.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                ) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        activity,
                        requestCode
                    )
                    // Marks that a flow was launched, so onResume() can show it again if the user
                    // leaves mid-update.
                    installState = 1
                } else {
                    installUpdatedListener.onInstallUpdated()
                }
                Unit
            }, 5))
            // The failure listener sits on a second getAppUpdateInfo() task, separate from the one holding the
            // success listener.
            appUpdateManager.appUpdateInfo.addOnFailureListener(InAppUpdateListener(this))
            // Registered only in the forced branch. onStop() unregisters it.
            appUpdateManager.registerListener(this)
        } else {
            installUpdatedListener.onInstallUpdated()
        }
    }

    fun onResume() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(FunctionSuccessListener({ result: Any? ->
            val appUpdateInfo = result as AppUpdateInfo
            // With no flow started, a download that finished earlier still reports completion.
            if (installState == 0) {
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    installUpdatedListener.onInstallUpdated()
                }
            } else if (installState == 1) {
                // After a flow was started, DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS means the
                // immediate update was interrupted, so the flow is shown again.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        activity,
                        requestCode
                    )
                    installState = 1
                }
            }
            Unit
        }, 4))
    }

    /**
     * Called by the update manager while this listener is registered. Only DOWNLOADED is acted on,
     * and every other status is ignored.
     */
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            installUpdatedListener.onInstallUpdated()
        }
    }

    fun onStop() {
        appUpdateManager.unregisterListener(this)
    }
}
