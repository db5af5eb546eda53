/*
 * Looks up or builds the low-importance notification channel whose id and visible name are both
 * "Speedometer". findChannel returns null until a channel with that id has been registered with
 * the NotificationManager.
 */
package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The "Speedometer" channel that the drive recording notification is posted on.
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannels {
    private const val SPEEDOMETER = "Speedometer"

    fun findChannel(notificationManager: NotificationManager): NotificationChannel? =
        notificationManager.getNotificationChannel(SPEEDOMETER)

    fun createChannel(): NotificationChannel =
        NotificationChannel(SPEEDOMETER, SPEEDOMETER, NotificationManager.IMPORTANCE_LOW)
}
