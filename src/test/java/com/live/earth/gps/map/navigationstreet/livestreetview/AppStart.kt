package com.live.earth.gps.map.navigationstreet.livestreetview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.NavTestSupport
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration

/**
 * The start command (README): starts the app as a phone does on first run — the Application from
 * the manifest, the launcher activity, network up, no permission granted — lets the app's own code
 * and delays run, follows each screen it opens, prints each screen's class and visible texts, and
 * saves the last screen as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @org.junit.After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        NavTestSupport.wifiOn(app)
        var current: Activity = launch(Robolectric.buildActivity(SplashActivity::class.java))
        report(current)
        while (true) {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)
            val next: Intent = shadowOf(app).nextStartedActivity ?: shadowOf(current).nextStartedActivity ?: break
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            current = launch(Robolectric.buildActivity(cls, next))
            report(current)
        }
        val root = current.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/start-screen.png (${current.javaClass.simpleName})")
    }

    /** The network is up, as on a phone: Wi-Fi connected for the new screen too. */
    private fun <T : Activity> launch(controller: ActivityController<T>): T {
        NavTestSupport.wifiOn(controller.get())
        return controller.setup().get()
    }

    private fun report(activity: Activity) {
        ShadowLooper.idleMainLooper()
        println("screen: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  text: $it") }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
