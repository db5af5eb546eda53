package com.live.earth.gps.map.navigationstreet.livestreetview.ui.permission

import android.Manifest
import android.os.Looper
import android.widget.CompoundButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A user's tap on each switch of the permission screen asks for its permission. */
@RunWith(RobolectricTestRunner::class)
class PermissionSwitchTest {
    @org.junit.After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()

    @Test
    fun tappingTheLocationAndNotificationSwitchesRequestsTheirPermissions() {
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        fun tap(switch: CompoundButton, permission: String) {
            switch.isPressed = true // the listener ignores changes made without a press
            switch.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(permission), shadowOf(activity).lastRequestedPermission!!.requestedPermissions.toList())
        }
        // A change made by the code (no press) asks for nothing.
        activity.binding.switchLocation.isChecked = true
        assertTrue(shadowOf(activity).lastRequestedPermission == null)
        activity.binding.switchLocation.isChecked = false
        tap(activity.binding.switchLocation, Manifest.permission.ACCESS_FINE_LOCATION)
        tap(activity.binding.switchNotification, Manifest.permission.POST_NOTIFICATIONS)
    }
}
