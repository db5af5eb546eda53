/*
 * Lets a client send integer commands to a service over a Messenger and turns the service's
 * replies into callbacks on the main thread. Each command carries replyMessenger as replyTo, so
 * the service answers through ReplyHandler. ReplyHandler reads the reply type and passes either a
 * DashboardData or a Long id to the matching callback. sendCommand does nothing until
 * serviceMessenger is set.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.components.service

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.DashboardData

class ActivityMessenger(
    onStatusUpdated: (DashboardData) -> Unit,
    onRaceFinished: (Long) -> Unit
) {
    var serviceMessenger: Messenger? = null
    val replyMessenger = Messenger(ReplyHandler(onStatusUpdated, onRaceFinished))

    fun sendCommand(commandType: Int) {
        val message = Message.obtain()
        val bundle = Bundle()
        bundle.putInt("COMMAND_TYPE_KEY", commandType)
        message.data = bundle
        message.replyTo = replyMessenger
        try {
            // While serviceMessenger is null, the command is silently dropped, and a
            // RemoteException is swallowed.
            serviceMessenger?.send(message)
        } catch (e: RemoteException) {
        }
    }

    class ReplyHandler(
        val onStatusUpdated: (DashboardData) -> Unit,
        val onRaceFinished: (Long) -> Unit,
    ) : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val replyType = msg.data?.getInt("REPLY_KEY")
            // Type 1 carries a DashboardData and type 2 a race id. Any other value is ignored,
            // including the 0 that getInt returns when the key is missing.
            if (replyType == 1) {
                val data = msg.data?.getParcelable<DashboardData>("DASHBOARD_DATA_KEY")
                if (data != null) {
                    onStatusUpdated(data)
                }
            } else if (replyType == 2) {
                val id = msg.data?.getLong("RACE_ID_KEY")
                if (id != null) {
                    onRaceFinished(id)
                }
            }
        }
    }
}
