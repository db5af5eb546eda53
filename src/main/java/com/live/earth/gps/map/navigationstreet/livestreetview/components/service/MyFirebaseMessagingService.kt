/*
 * Receives push messages and token refreshes and only logs them under the "SERVICE" tag: the
 * sender, a non-empty data payload, the notification body if there is one, and each new token.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.components.service

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    val tag = "SERVICE"

    override fun onMessageReceived(
        remoteMessage: RemoteMessage
    ) {
        Log.d(tag, "From: " + remoteMessage.from)

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(tag, "Message data payload: " + remoteMessage.data)
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(tag, "Message Notification Body: ${it.body}")
        }
    }

    /**
     * The refreshed token is written to the log only; it is neither stored nor sent anywhere.
     */
    override fun onNewToken(token: String) {
        Log.d(tag, "Refreshed token: $token")
    }
}
