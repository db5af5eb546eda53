/*
 * Tracks a live drive from GPS fixes and turns it into dashboard snapshots and, at the end, a
 * stored drive record. startDrive installs callbacks on the shared LocationProvider and starts GPS
 * and GNSS updates. Each fix updates the CurrentDrive's distance, speed, path and timing, then
 * pushes buildDashboardData through dashboardDataCallback. pauseDrive and stopDrive unsubscribe
 * the provider, and pause time is subtracted from the drive's times. stopDrive saves the drive on
 * an IO coroutine and reports the new id through driveFinishCallback on the main thread; calling
 * startDrive after pauseDrive resumes the same drive.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive

import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import com.live.earth.gps.map.navigationstreet.livestreetview.components.LocationProvider
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive.curentDrive.CurrentDrive
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive.drivepath.DrivePathItem
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.location.LocationPoint
import com.live.earth.gps.map.navigationstreet.livestreetview.repository.DriveRepository
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.DashboardData
import com.live.earth.gps.map.navigationstreet.livestreetview.util.SphericalUtil
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

class DriveService {
    /**
     * Resolved from Koin on first use, so Koin must be started before any method here runs.
     */
    private val locationProvider: LocationProvider by lazy { GlobalContext.get().get() }
    private val driveRepository: DriveRepository by lazy { GlobalContext.get().get() }
    /**
     * Created or reused by startDrive and set to null by stopDrive; null makes the dashboard
     * empty.
     */
    var currentDrive: CurrentDrive? = null
        private set
    /**
     * Last value delivered by gpsSignalCallback, copied into every dashboard snapshot.
     */
    private var gpsSignal: Int = 0

    /**
     * Both callbacks default to no-ops until a caller assigns them.
     */
    var dashboardDataCallback: (dashboardData: DashboardData) -> Unit = {}
    var driveFinishCallback: (driveId: Long?) -> Unit = {}

    fun buildDashboardData(): DashboardData {
        val drive = currentDrive ?: return DashboardData.empty()
        // Wall-clock time since the first fix minus paused time, or 0 while startTime is not
        // positive, that is before any fix set it.
        val elapsedTime: Long =
            if (drive.startTime > 0) System.currentTimeMillis() - drive.startTime - drive.pauseCalculator.getPauseTime(
                System.currentTimeMillis()
            )
            else 0

        // Uses active time up to the last accepted point; the over-1000 ms check keeps the
        // whole-second divisor at least 1, so no division by zero.
        val movingAverageSpeed: Double = if (drive.distance > 20
            && (drive.lastTime - drive.startTime - drive.pauseCalculator.getPauseTime(drive.lastTime)) > TimeUnit.SECONDS.toMillis(
                1
            )
        ) {
            // toSeconds truncates, so 300 distance over 60500 ms active gives 300 / 60 = 5.0.
            drive.distance.toDouble() / TimeUnit.MILLISECONDS.toSeconds(
                (drive.lastTime - drive.startTime
                    - drive.pauseCalculator.getPauseTime(drive.lastTime))
            )
        } else {
            0.0
        }

        return DashboardData(
            currentSpeed = drive.speed.toDouble(),
            topSpeed = drive.topSpeed.toDouble(),// max of speed
            averageSpeed = movingAverageSpeed,
            distance = drive.distance,
            driveTime = elapsedTime,
            driveMode = drive.mode,
            gpsSignal = gpsSignal,
            location = drive.lastPoint
        )
    }

    fun startDrive() {
        // Only a missing drive or one left in mode 4 is replaced; a paused drive is kept so
        // startDrive resumes it.
        if (currentDrive == null || currentDrive?.mode == 4) {
            currentDrive = CurrentDrive()
        }
        currentDrive?.mode = 1
        // Runs on every fix and always ends by pushing a fresh dashboard snapshot.
        locationProvider.locationCallback = { location ->
            val drive = currentDrive
            if (drive != null) {
                val currentTime: Long = location.time
                val lat: Double = location.latitude
                val lng: Double = location.longitude
                val gpsSpeed: Float = location.speed
                // Any fix moves the drive to mode 2, so the gpsSignal callback stops pushing
                // snapshots.
                drive.mode = 2
                // The first fix sets the start time from the fix clock and marks the start point
                // as the last point.
                if (drive.location == null) {
                    drive.startTime = currentTime
                    drive.location = LocationPoint(lat, lng)
                    drive.lastPoint = drive.location
                }
                val lastPoint = drive.lastPoint
                if (lastPoint != null) {
                    val point = LocationPoint(lat, lng)
                    val from = LatLng(lastPoint.latitude, lastPoint.longitude)
                    val to = LatLng(lat, lng)
                    val distance = SphericalUtil.computeDistanceBetween(from, to).toInt()
                    val timeDifference = TimeUnit.MILLISECONDS.toSeconds(currentTime - drive.lastTime)
                    val pauseCalc = drive.pauseCalculator
                    // A pending pause ends at this fix: the gap is added to the pause total and
                    // the fix becomes the new reference point, so no distance is counted across
                    // the pause.
                    if (pauseCalc.pauseStartTime > 0) {
                        pauseCalc.totalPauseTime += (currentTime - pauseCalc.pauseStartTime)
                        pauseCalc.pauseStartTime = 0L
                        drive.lastPoint = point
                        drive.lastTime = currentTime
                        val samePointsCollection = drive.endForgotCalculator
                        // Points are keyed by whole second of the fix time.
                        samePointsCollection.locationPoints[TimeUnit.MILLISECONDS.toSeconds(
                            currentTime
                        )] = LocationPoint(lat, lng)
                    } else {
                        val samePointsCollection = drive.endForgotCalculator
                        samePointsCollection.locationPoints[TimeUnit.MILLISECONDS.toSeconds(
                            currentTime
                        )] = LocationPoint(lat, lng)
                        // lastTime advances only when a point is accepted, so at the 100 ms update
                        // rate fixes are skipped until at least 2 whole seconds have passed.
                        if (timeDifference > 1 && currentTime > drive.lastTime) {
                            drive.speed = gpsSpeed
                            // Example with GPS speed 10: a calculated 11 (ratio 1.1) replaces it;
                            // 15 (ratio 1.5) gives (15 + 10) / 2 = 12.5; 8 or 25 leaves 10.
                            var calculatedSpeed = distance.toDouble() / timeDifference.toDouble()
                            // A GPS speed of 0 with a non-zero calculated speed takes the first
                            // branch and uses the calculated value.
                            if (calculatedSpeed == 0.0)
                                drive.speed = 0f
                            else if ((drive.speed == 0f).or((calculatedSpeed / drive.speed > 1)
                                    .and((calculatedSpeed / drive.speed < 1.2)))
                            )
                                drive.speed = calculatedSpeed.toFloat()
                            else if ((drive.speed == 0f).or((calculatedSpeed / drive.speed > 1)
                                    .and((calculatedSpeed / drive.speed < 2)))
                            )
                                drive.speed = (calculatedSpeed.toFloat() + drive.speed) / 2
                            if (drive.speed > drive.topSpeed)
                                drive.topSpeed = drive.speed

                            // a slow point is skipped while the first recorded points lie at the same place
                            val endForgotCalculator = drive.endForgotCalculator
                            // The point is dropped only when the speed is at most 1 and the first
                            // four recorded points are pairwise at the same place; a dropped point
                            // leaves lastTime, so the next interval grows.
                            val isStopped = drive.speed <= 1f
                            val points = endForgotCalculator.locationPoints.values.toList()
                            val point1 = points.getOrNull(0)
                            val point2 = points.getOrNull(1)
                            val point3 = points.getOrNull(2)
                            val point4 = points.getOrNull(3)
                            if (!isStopped
                                || !endForgotCalculator.isSamePlace(point1, point2)
                                || !endForgotCalculator.isSamePlace(point1, point3)
                                || !endForgotCalculator.isSamePlace(point1, point4)
                                || !endForgotCalculator.isSamePlace(point2, point3)
                                || !endForgotCalculator.isSamePlace(point2, point4)
                            ) {
                                drive.distance += distance
                                drive.drivePathBuilder.addPoint(point, drive.speed, currentTime)
                                drive.lastPoint = point
                                drive.lastTime = currentTime
                            }
                        }
                    }
                }
            }
            dashboardDataCallback(buildDashboardData())
        }
        // Before the first fix, in mode 1, signal changes are the only source of dashboard
        // updates.
        locationProvider.gpsSignalCallback = { gpsSignal ->
            this.gpsSignal = gpsSignal
            if (currentDrive?.mode == 1) {
                dashboardDataCallback(buildDashboardData())
            }
        }
        locationProvider.startTime = System.currentTimeMillis()
        // Asks for GPS fixes every 100 ms with no minimum distance, and the provider itself is the
        // listener.
        locationProvider.locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER, 100L, 0f, locationProvider
        )
        locationProvider.locationManager.registerGnssStatusCallback(
            locationProvider, Handler(Looper.getMainLooper())
        )
        dashboardDataCallback(buildDashboardData())
    }

    /** Stops listening and starts a pause; the next startDrive resumes and the pause time is left out. */
    fun pauseDrive() {
        // The pause start is wall-clock time, later set against the fix time of the first fix
        // after resuming.
        locationProvider.unsubscribe()
        currentDrive?.let { drive ->
            drive.mode = 3
            drive.pauseCalculator.pauseStartTime = System.currentTimeMillis()
        }
        dashboardDataCallback(buildDashboardData())
    }

    fun stopDrive() {
        locationProvider.unsubscribe()
        currentDrive?.let { drive ->
            drive.mode = 4
            // Appends the last accepted point again so the path ends where the drive ended.
            drive.lastPoint?.let { point ->
                drive.drivePathBuilder.addPoint(point, drive.speed, drive.lastTime)
            }
        }
        // The dashboard is emptied at once, before the save finishes.
        dashboardDataCallback(DashboardData.empty())
        currentDrive?.let { drive ->
            CoroutineScope(Dispatchers.IO).launch {
                val driveId: Long? = addCurrentDriveAsDrive(drive)
                // The callback runs on the main thread and receives null when the drive was not
                // stored.
                CoroutineScope(Dispatchers.Main).launch { driveFinishCallback(driveId) }
            }
        }
        // A later startDrive will create a new drive.
        currentDrive = null
    }

    private suspend fun addCurrentDriveAsDrive(drive: CurrentDrive): Long? {
        val startLocation = drive.location
        val endLocation = drive.lastPoint
        val endTime = drive.lastTime
        // A drive with no start point, no end point or no accepted fix time is not stored.
        if (startLocation == null || endLocation == null || endTime == 0L) return null
        val totalTime = drive.lastTime - drive.startTime
        // Times come from fix clocks in milliseconds; under 5 ms of active time or a distance
        // under 5 also drops the drive.
        if ((totalTime - drive.pauseCalculator.getPauseTime(drive.lastTime) < 5)
            || drive.distance < 5
        )
            return null
        val drivePath: List<DrivePathItem> =
            drive.drivePathBuilder.items.mapIndexed { i, coordinateItem ->
                // duration and distance run to the next point; the last point has neither.
                val point = coordinateItem.locationPoint!!
                // A neighbour without a point counts as no neighbour, so duration and distance
                // fall back to 0; items at 1000 and 3000 ms give duration 2000.
                val next = drive.drivePathBuilder.items.getOrNull(i + 1)?.takeIf { it.locationPoint != null }
                DrivePathItem(
                    locationPoint = point,
                    speed = coordinateItem.speed,
                    time = coordinateItem.time,
                    duration = next?.let { it.time - coordinateItem.time } ?: 0L,
                    distance = next?.locationPoint?.let {
                        SphericalUtil.computeDistanceBetween(LatLng(point.latitude, point.longitude), LatLng(it.latitude, it.longitude)).toInt()
                    } ?: 0,
                    nextLocationPoint = next?.locationPoint
                )
            }
        // Pause time is measured up to the last accepted fix, the same cut-off used for the
        // active-time check.
        val newDrive = Drive(
            startLocation = startLocation,
            endLocation = endLocation,
            distance = drive.distance,
            startTime = drive.startTime,
            endTime = endTime,
            pauseTime = drive.pauseCalculator
                .getPauseTime(drive.lastTime),
            topSpeed = drive.topSpeed.toDouble(),
            locationPath = drive.drivePathBuilder.locationPoints.toList()
        )
        // The repository's result becomes the id passed to driveFinishCallback.
        return driveRepository.addDrive(newDrive, drivePath)
    }
}
