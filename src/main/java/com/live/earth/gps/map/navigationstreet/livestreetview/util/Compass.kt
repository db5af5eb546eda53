/*
 * Turns accelerometer and magnetometer events into a heading. start registers this listener for
 * both sensors and stop removes it. In between, each event replaces the stored vector of its type,
 * and once both vectors exist, the heading is recomputed from the latest pair.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData

/**
 * Heading from the accelerometer and the magnetometer: once both have reported, each reading
 * gives the azimuth (0..359 degrees from magnetic north), posted to [azimuth], and turns
 * [compassImage] so that its north faces north. Throws IllegalStateException when either sensor
 * is missing.
 */
class Compass(context: Context) : SensorEventListener {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val accelerometer = checkNotNull(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
    private val magnetometer = checkNotNull(sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD))
    /**
     * Null until the first event of its type; onSensorChanged returns early while either one is
     * null.
     */
    private var gravity: FloatArray? = null
    private var geomagnetic: FloatArray? = null

    var compassImage: ImageView? = null
    val azimuth = MutableLiveData<Float>()

    fun start() {
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME)
    }

    fun stop() {
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            // copyOf(3) keeps only x, y and z, in an array this object owns.
            Sensor.TYPE_ACCELEROMETER -> gravity = event.values.copyOf(3)
            Sensor.TYPE_MAGNETIC_FIELD -> geomagnetic = event.values.copyOf(3)
        }
        val rotation = FloatArray(9)
        // A false result means no matrix could be built, so the last heading stays.
        if (!SensorManager.getRotationMatrix(rotation, null, gravity ?: return, geomagnetic ?: return)) return
        val orientation = SensorManager.getOrientation(rotation, FloatArray(3))
        // orientation[0] is the azimuth in radians, from -π to π; adding 360 and taking the
        // remainder maps -90° to 270°.
        val degrees = ((Math.toDegrees(orientation[0].toDouble()) + 360) % 360).toFloat()
        compassImage?.rotation = -degrees
        azimuth.postValue(degrees)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
