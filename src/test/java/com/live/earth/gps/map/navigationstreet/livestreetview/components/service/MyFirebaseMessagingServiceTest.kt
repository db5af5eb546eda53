/*
 * Finds the messaging service through the manifest rather than by class, then starts it with a
 * data-and-notification message and then a new-token intent. The test compares the exact, ordered
 * log lines under tag "SERVICE", so both the wording and the order of logging are pinned.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.components.service

import android.app.Service
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The manifest's MESSAGING_EVENT service gets a push message and a new token and logs them. */
@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    /**
     * Stops the Koin context after each test so that one left running does not carry over into the
     * next test.
     */
    @After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()

    @Test
    fun messageAndNewTokenAreLogged() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // The double bang fails the test with a NullPointerException if no manifest service
        // handles the MESSAGING_EVENT action.
        val name = app.packageManager.resolveService(event, 0)!!.serviceInfo.name
        assertEquals(MyFirebaseMessagingService::class.java.name, name)
        val service = Class.forName(name).asSubclass(Service::class.java)

        val message = Intent(event).putExtra("from", "1234567").putExtra("city", "Hanoi")
            .putExtra("google.message_id", "m1").putExtra("gcm.notification.body", "Traffic ahead")
        Robolectric.buildService(service, message).create().startCommand(0, 1)
        val token = Intent("com.google.firebase.messaging.NEW_TOKEN").setPackage(app.packageName).putExtra("token", "tok-1")
        Robolectric.buildService(service, token).create().startCommand(0, 2)

        // The expected data payload holds only city=Hanoi: the "from", message-id and
        // notification-body extras are not part of it.
        assertEquals(
            listOf("From: 1234567", "Message data payload: {city=Hanoi}", "Message Notification Body: Traffic ahead", "Refreshed token: tok-1"),
            ShadowLog.getLogsForTag("SERVICE").map { it.msg }
        )
    }
}
