/*
 * A bound Android service that passes drive commands from clients to a DriveService obtained
 * through Koin and sends dashboard updates back through a ServiceMessenger. onCreate sets
 * callbacks on the DriveService that send replies to clients and hold a partial wake lock only
 * while the drive is running. While a client is bound, the service stays out of the foreground.
 * When all clients unbind during a drive, it moves to the foreground with a notification, and
 * binding again removes that notification.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.components

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.components.service.ServiceMessenger
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive.DriveService
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.home.MainActivity
import java.util.concurrent.TimeUnit
import notifications.NotificationChannels
import org.koin.android.ext.android.get

class DriveBackGroundService : Service() {

    companion object

    /**
     * The DriveService is fetched from Koin on first access, not when the service is constructed.
     */
    private val driveServiceLazy = lazy { get<DriveService>() }

    /**
     * Incoming command codes are passed to onCommandReceived, and replies are sent out with
     * serviceMessenger.send.
     */
    private val serviceMessenger = ServiceMessenger(::onCommandReceived)

    private val driveService: DriveService by driveServiceLazy


    /**
     * The lock is not reference counted, so one release frees it no matter how many acquire calls
     * came before.
     */
    private val wakeLockLazy = lazy {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, packageName).apply {
            setReferenceCounted(false)
        }
    }
    private val wakeLock by wakeLockLazy

    // Handles command codes sent by bound clients
    private fun onCommandReceived(command: Int) {
        // Only codes 0, 3, 4 and 5 are handled, and any other code is ignored. Code 0 replies with
        // REPLY_KEY 1 and a dashboard snapshot, the same shape as the updates sent from onCreate.
        when (command) {
            0 -> {
                val data = driveService.buildDashboardData()
                serviceMessenger.send {
                    putInt("REPLY_KEY", 1)
                    putParcelable("DASHBOARD_DATA_KEY", data)
                }
            }

            3 -> {
                driveService.startDrive()
            }

            4 -> {
                driveService.pauseDrive()
            }

            5 -> {
                driveService.stopDrive()
                // A stopped drive needs no foreground state, so the notification is removed as
                // well.
                stopForeground(true)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        // A bound client means the UI is present, so any foreground notification left from
        // onUnbind is dropped.
        stopForeground(true)
        return serviceMessenger.commandMessenger.binder
    }

    override fun onCreate() {
        super.onCreate()
        // Each update is forwarded to clients and keeps the wake lock in step with isRunning: held
        // while running, released otherwise.
        driveService.dashboardDataCallback = {
            serviceMessenger.send {
                putInt("REPLY_KEY", 1)
                putParcelable("DASHBOARD_DATA_KEY", it)
            }
            // Track wake lock
            if (!it.isRunning) {
                if (wakeLock.isHeld) {
                    wakeLock.release()
                }
            } else {
                if (!wakeLock.isHeld) {
                    // The timeout is 2 hours, or 7,200,000 ms. After that the system frees the
                    // lock even if release is never called.
                    wakeLock.acquire(TimeUnit.HOURS.toMillis(2))
                }
            }
        }
        driveService.driveFinishCallback = {
            serviceMessenger.send {
                putInt("REPLY_KEY", 2)
                // A null race id is sent as -1, so clients always read a Long.
                putLong("RACE_ID_KEY", it ?: -1L)
            }
            if (wakeLock.isHeld) {
                wakeLock.release()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading wakeLock here creates the lock if it was never used. The isHeld check avoids
        // releasing a lock that is not held.
        if (wakeLock.isHeld) {
            wakeLock.release()
        }
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
        stopForeground(true)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // A drive in progress is kept alive by going foreground. With no drive, any foreground
        // state is cleared.
        if (driveService.currentDrive != null) {
            val notificationChannelId = "Speedometer"
            // Notification channels exist only from API 26, and this one is created only when
            // findChannel returns null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager =
                    getSystemService(NotificationManager::class.java)
                if (notificationManager != null && NotificationChannels.findChannel(notificationManager) == null) {
                    notificationManager.createNotificationChannel(NotificationChannels.createChannel())
                }
            }

            val notificationIntent = Intent(this, MainActivity::class.java)
            // Tapping the notification opens MainActivity.
            val pendingIntent = PendingIntent.getActivity(
                this, 1, notificationIntent,
                PendingIntent.FLAG_IMMUTABLE
            )

            val notificationBuilder = NotificationCompat.Builder(this, notificationChannelId)
                .setContentTitle("Speedometer Running")
                .setContentText("Keep the speedometer app open for accurate speed calculation")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)

            startForeground(1, notificationBuilder.build())

        } else {
            stopForeground(true)
        }
        // Returning true makes the system call onRebind when a client binds again, and onRebind
        // removes the notification.
        return true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // If the process is killed, the system does not restart the service on its own.
        return START_NOT_STICKY
    }


}
