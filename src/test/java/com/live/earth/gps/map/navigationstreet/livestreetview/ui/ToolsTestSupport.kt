package com.live.earth.gps.map.navigationstreet.livestreetview.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.live.earth.gps.map.navigationstreet.livestreetview.database.UserDatabase
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.StandInServer

/** Shared steps of the country-info, world-tour and tools tests. */
object ToolsTestSupport {
    /** The local REST Countries / TimeZoneDB stand-in, with the app's base URLs pointed at it. */
    fun startServer(): StandInServer = StandInServer.start(0).pointAppHere()

    /** Runs the main looper until [done] holds (network answers arrive on other threads), at most 10 s. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun online() {
        val cm = NavTestSupport.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    fun offline() {
        val cm = NavTestSupport.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
    }

    /** Each test has its own app data folder; the database singleton must not outlive it. */
    fun freshDatabase() {
        UserDatabase.INSTANCE = null
    }

    /** Runs only the worker-thread half of the adapter's search filter (Robolectric runs a Filter
     *  inline), which must leave the shown list alone: only publishResults may replace it. */
    fun filterOffTheMainThread(adapter: RecyclerView.Adapter<*>, query: String) {
        android.widget.Filter::class.java.getDeclaredMethod("performFiltering", CharSequence::class.java)
            .apply { isAccessible = true }.invoke((adapter as android.widget.Filterable).filter, query)
    }

    /** Lays the list out and gives the text of view [id] in each row. */
    fun rowTexts(rv: RecyclerView, id: Int): List<String> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 20000)
        return (0 until rv.adapter!!.itemCount).mapNotNull { rv.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(id)?.text?.toString() }
    }
}
