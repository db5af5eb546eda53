package androidx.core.view.inputmethod

import android.content.ClipData
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import com.applovin.impl.ql
import com.applovin.impl.sdk.ad.b
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.MTensor
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.ml.Utils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.LoginClient
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.scheduling.persistence.d
import com.google.android.datatransport.runtime.scheduling.persistence.f
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider
import com.google.firebase.auth.internal.InternalAuthProvider
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityCountryInfoBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ActivityWorldClockBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.FragmentDistanceBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.setGone
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.home.MainActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.favourite.FavouriteLocationActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.countryInfo.CountryInfoActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.measurement.fragment.DistanceFragment
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.worldTour.WorldTourActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.codeISD.CodeISDActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.worldClock.ListWorkClockActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.util.AdsConfig
import com.vungle.ads.BannerAd
import com.vungle.ads.BannerView
import com.vungle.ads.NativeAd
import com.vungle.ads.internal.ImpressionTracker
import listeners.RolloutsSuccessListener
import tasks.ActivityTask
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import kotlin.jvm.functions.Function1
import kotlin.text.Charsets
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import okhttp3.EventListener
import org.json.JSONObject

// One callback object for many call sites: [kind] selects which body runs for [target].
class MultiplexListener(
    val target: Any?,
    val kind: Int
) : InputConnectionCompat.OnCommitContentListener,
    Function<Any?, Any?>,
    FileDownloadTask.Callback,
    LoginClient.OnCompletedListener,
    ActivityResultCallback<Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    SuccessContinuation<Any?, Any?>,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    Transformer<Any?, Any?>,
    KeyboardVisibilityEventListener,
    GoogleMap.OnMapClickListener,
    ImpressionTracker.ImpressionListener,
    EventListener.Factory {

    override fun apply(input: Any?): Any? {
        when (this.kind) {
            1 -> return b.M(this@MultiplexListener.target as Function<*, *>, input as ql)
        }
        // Every kind except 1 treats the input as a SessionEvent and returns its encoded text as
        // UTF-8 bytes.
        val event = input as SessionEvent
        val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
        Log.d("EventGDTLogger", "Session Event: $encoded")
        return encoded.toByteArray(Charsets.UTF_8)
    }

    override fun execute(): Any? {
        when (this.kind) {
            5 -> return (this@MultiplexListener.target as SQLiteEventStore).a()

            6 -> {
                val store = (this@MultiplexListener.target as Uploader).i as SQLiteEventStore
                store.e(f(store, 0))
                return null
            }
            7 -> {
                val store = this@MultiplexListener.target as SQLiteEventStore
                val builder = ClientMetrics.Builder()
                val droppedBySource = HashMap<Any?, Any?>()
                val database = store.b()
                // The dropped-event query and the metrics building run in one transaction. It is
                // marked successful only after m returns, and endTransaction runs even when m
                // throws.
                database.beginTransaction()
                val metrics = try {
                    val result = SQLiteEventStore.m(
                        database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()),
                        d(store, droppedBySource, builder, 3)
                    ) as ClientMetrics
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            else -> {
                val initializer = this@MultiplexListener.target as WorkInitializer
                val store = initializer.b as SQLiteEventStore
                @Suppress("UNCHECKED_CAST")
                val contexts = store.e(com.google.android.datatransport.runtime.scheduling.persistence.b(2)) as Iterable<TransportContext>
                // Each stored context is passed to c.a with 1, one call per context.
                for (context in contexts) {
                    initializer.c.a(context, 1)
                }
                return null
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        when (this.kind) {
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = this@MultiplexListener.target as Function1<ActivityResult, Unit>
                callback.invoke(result as ActivityResult)
                return
            }
            18 -> {
                val activity = this@MultiplexListener.target as BaseActivity
                @Suppress("UNCHECKED_CAST")
                val permissions = result as Map<String, Boolean>
                // all() is true for an empty map, so an empty result is reported as granted.
                if (permissions.entries.all { it.value }) {
                    activity.onPermissionGranted(permissions)
                }
                else {
                    activity.onPermissionDenied(permissions)
                }
            }
            19 -> {
                val activity = this@MultiplexListener.target as MainActivity
                activity.loadNativeHome1Ad()
                activity.loadNativeHome2Ad()
                return
            }
            20 -> {
                val activity = this@MultiplexListener.target as FavouriteLocationActivity
                activity.loadFavourites()
                return
            }
            else -> {
                // The adapter keeps only the first tour ad and clears the other two before it
                // redraws.
                val activity = this@MultiplexListener.target as WorldTourActivity
                val adapter = activity.adapter
                if (adapter != null) {
                    adapter.nativeAdTour1 = AdsConfig.nativeTour1
                    adapter.nativeAdTour2 = null
                    adapter.nativeAdTour3 = null
                }

                // With no adapter, nothing is redrawn.
                val refreshed = activity.adapter
                if (refreshed != null) {
                    refreshed.notifyDataSetChanged()
                    return
                }
            }
        }
    }

    override fun onComplete(file: File) {
        @Suppress("UNCHECKED_CAST")
        val slaves = this@MultiplexListener.target as List<ModelManager.TaskHandler>

        // Weights file: 4-byte little-endian header length, a JSON header of tensor shapes, then the float data.
        var weights: HashMap<String, MTensor>? = null
        // Parsing runs only when this check on Utils returns false; otherwise weights stay null
        // and no handler is run.
        if (!CrashShieldHandler.b(Utils::class.java)) {
            try {
                try {
                    val stream = FileInputStream(file)
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                    dataStream.close()
                    // A file shorter than the 4-byte length prefix leaves weights null.
                    if (available >= 4) {
                        val headerBuffer = ByteBuffer.wrap(bytes, 0, 4)
                        headerBuffer.order(ByteOrder.LITTLE_ENDIAN)
                        val headerLength = headerBuffer.getInt()
                        // Tensor data starts right after the prefix and the header. For example, a
                        // 100-byte header puts the first tensor at byte 104.
                        var offset = headerLength + 4
                        if (available >= offset) {
                            val header = JSONObject(String(bytes, 4, headerLength, Charsets.UTF_8))
                            val names = header.names()
                            val count = names.length()
                            val keys = arrayOfNulls<String>(count)
                            for (index in 0 until count) {
                                keys[index] = names.getString(index)
                            }
                            // Tensors are read in sorted name order, so the float data in the file
                            // must follow that order rather than the header's key order.
                            if (count > 1) {
                                Arrays.sort(keys)
                            }
                            val parsed = HashMap<String, MTensor>()
                            var complete = true
                            for (key in keys) {
                                if (key == null) {
                                    continue
                                }
                                val shapeArray = header.getJSONArray(key)
                                val shape = IntArray(shapeArray.length())
                                var size = 1
                                for (index in shape.indices) {
                                    shape[index] = shapeArray.getInt(index)
                                    size *= shape[index]
                                }
                                // Each element is a 4-byte float. For example, shape [2, 3] holds
                                // 6 floats, which is 24 bytes.
                                val byteCount = size * 4
                                val end = offset + byteCount
                                // If any tensor runs past the end of the file, the whole map is
                                // dropped, not just the tensors read so far.
                                if (end > available) {
                                    complete = false
                                    break
                                }
                                val dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount)
                                dataBuffer.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = MTensor(shape)
                                dataBuffer.asFloatBuffer().get(tensor.c, 0, size)
                                parsed[key] = tensor
                                offset = end
                            }
                            if (complete) {
                                weights = parsed
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            } catch (e: Throwable) {
                CrashShieldHandler.a(Utils::class.java, e)
            }
        }

        var renamedWeights: HashMap<String, MTensor>? = null
        if (weights != null) {
            val mapping: Map<*, *>? = if (!CrashShieldHandler.b(Model::class.java)) {
                try {
                    Model.n
                } catch (e: Throwable) {
                    CrashShieldHandler.a(Model::class.java, e)
                    null
                }
            } else {
                null
            }
            val renamed = HashMap<String, MTensor>()
            renamedWeights = renamed
            // Names absent from the mapping keep their own name. A name that maps to null drops
            // the whole renamed map.
            for ((name, tensor) in weights) {
                var key = name
                if (mapping!!.containsKey(name)) {
                    val mapped = mapping[name] as String?
                    if (mapped == null) {
                        renamedWeights = null
                        break
                    }

                    key = mapped
                }

                renamed[key] = tensor
            }
        }

        // Any exception while building the model leaves it null, and then no handler gets a task.
        val model: Model? = if (renamedWeights == null) {
            null
        } else {
            try {
                Model(renamedWeights)
            } catch (e: Exception) {
                null
            }
        }

        if (model != null) {
            // Every waiting handler gets a task for the same model, and only when the model was
            // built.
            for (handler in slaves) {
                val ruleKey = com.mbridge.msdk.foundation.c.a.b.l(StringBuilder().append(handler.a).append('_'), handler.d, "_rule")
                val ruleTask = androidx.privacysandbox.ads.adservices.java.internal.a_2(3, handler, model)
                ModelManager.TaskHandler.Companion.b(handler.c, ruleKey, ruleTask)
            }
        }
    }

    override fun onImpression(view: View?) {
        when (kind) {
            // Kind 26 reports the impression for a banner; every other kind reports it for a
            // native ad.
            26 -> BannerAd.e(this.target as BannerView, view)
            else -> NativeAd.e(this.target as NativeAd, view)
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        when (kind) {
            // While the keyboard is shown, the native ad container is hidden. When the keyboard
            // closes, ActivityTask runs 100 ms later.
            21 -> {
                val activity = target as CountryInfoActivity
                if (visible) {
                    val rlNative = (activity.binding as ActivityCountryInfoBinding).rlNative
                    rlNative.setGone()
                } else {
                    activity.handler.postDelayed(ActivityTask(activity, 4), 100L)
                }
            }
            // The visibility flag is passed straight through, so showing and hiding are both
            // handled in CodeISDActivity.
            24 -> CodeISDActivity.updateNativeAdVisibility(target as CodeISDActivity, visible)
            else -> {
                // Shown keyboard hides the ad container; a hidden keyboard queues ActivityTask 100
                // ms later.
                val activity = target as ListWorkClockActivity
                if (visible) {
                    val rlNative = (activity.binding as ActivityWorldClockBinding).rlNative
                    activity.hideAds(rlNative)
                } else {
                    activity.handler.postDelayed(ActivityTask(activity, 6), 100L)
                }
            }
        }
    }

    override fun onMapClick(point: LatLng) {
        val fragment = this@MultiplexListener.target as DistanceFragment
        val drawable = fragment.resources.getDrawable(R.mipmap.ic_maker_measurement)
        // The marker icon is scaled to 40x40 px. With a 0.5, 0.5 anchor it sits centred on the
        // tapped point.
        val bitmap = Bitmap.createScaledBitmap((drawable as BitmapDrawable).bitmap, 40, 40, false)
        val googleMap = fragment.googleMap
        if (googleMap != null) {
            googleMap.addMarker(MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(bitmap)).position(point))
        }

        // A line is drawn only from the second tap on, joining the previous point to this one.
        if (fragment.selectedPoint != null) {
            val map = fragment.googleMap
            if (map != null) {
                map.addPolyline(PolylineOptions().add(fragment.selectedPoint, point).width(20f).geodesic(true).color(Color.parseColor("#7C5EFF")))
            }
        }

        // The new point becomes the start of the next segment and is added before the distance is
        // worked out.
        fragment.selectedPoint = point
        val points = fragment.points
        points.add(point)
        fragment.calculateDistance(points)
        Log.d("DEVTAG", "Distance: " + fragment.calculateDistance(points))
        // calculateDistance runs three times on the same list, and only this last result is
        // stored.
        fragment.totalDistance = fragment.calculateDistance(points)
        val selectedIndex = fragment.viewModel.selectedIndex
        // selectedIndex picks the shown unit: 0 divides by 1000, 1 shows the whole number, 2
        // multiplies by 100. A total of 2500 shows as 2500 for index 1 and 250000 for index 2. Any
        // other index leaves the text unchanged.
        if (selectedIndex == 0) {
            (fragment.inflateBinding() as FragmentDistanceBinding).tvDistance.setText((fragment.totalDistance / 1000).toString())
            return
        }

        if (selectedIndex == 1) {
            (fragment.inflateBinding() as FragmentDistanceBinding).tvDistance.setText(fragment.totalDistance.toInt().toString())
            return
        }

        if (selectedIndex != 2) {
            return
        }

        (fragment.inflateBinding() as FragmentDistanceBinding).tvDistance.setText((fragment.totalDistance * 100).toInt().toString())
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val view = this@MultiplexListener.target as View
        var extras = opts
        // The call is made only on API 25 and above when flag bit 1 is set. If it throws, the
        // content is refused and false is returned.
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                inputContentInfo.a.c()
            }
            catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }

            val contentInfo = inputContentInfo.a.a() as Parcelable
            // The content info goes into a new Bundle, so the caller's opts is not changed.
            extras = if (extras == null) {
                Bundle()
            }
            else {
                Bundle(extras)
            }

            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo)
        }

        val impl = inputContentInfo.a
        val clip = ClipData(impl.description, ClipData.Item(impl.b()))
        val builder = ContentInfoCompat.Builder(clip, 2)
        builder.d(impl.k())
        builder.b(extras)
        // true only when the view consumed all of the content; anything it hands back counts as
        // not accepted.
        return ViewCompat.performReceiveContent(view, builder.a()) == null
    }

    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            10 -> {
                // The native component is stored once it becomes available.
                val proxy = target as CrashlyticsNativeComponentDeferredProxy
                val message = "Crashlytics native component now available."
                Logger.c.b(message, null)
                val nativeComponent = provider.get() as CrashlyticsNativeComponent
                proxy.b.set(nativeComponent)
            }
            11 -> {
                val listener = target as CrashlyticsRemoteConfigListener
                // The listener is added to rollouts.d before the success listener is attached, so
                // it is in place when the task completes.
                val rollouts = (provider.get() as RemoteConfigComponent).a().k
                rollouts.d.add(listener)
                val task = rollouts.a.b()
                val successListener = RolloutsSuccessListener(rollouts, task, listener)
                task.addOnSuccessListener(rollouts.c, successListener)
                Logger.c.b("Registering RemoteConfig Rollouts subscriber", null)
            }
            14 -> {
                // The token provider is stored on the target once the provider resolves. The
                // default branch does the same for auth.
                target as AndroidAppCheckTokenProvider
                val check = provider.get() as InteropAppCheckTokenProvider
                target.a.set(check)
            }
            else -> {
                target as AndroidAuthTokenProvider
                val auth = provider.get() as InternalAuthProvider
                target.a.set(auth)
            }
        }
    }

    override fun then(request: Any?): Task<Any?> {
        // The request is ignored; the result is an already completed task holding the stored fetch
        // response.
        val response = this@MultiplexListener.target as ConfigFetchHandler.FetchResponse
        return Tasks.forResult<Any?>(response)
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            12 -> {
                // Success returns true even when the report file cannot be deleted; only a failed
                // enqueue returns false.
                if (task.isSuccessful) {
                    val report = task.result as CrashlyticsReportWithSessionId
                    val logger = Logger.c
                    logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.c(), null)
                    val reportFile = report.b()
                    if (reportFile.delete()) {
                        logger.b("Deleted report file: " + reportFile.path, null)
                    }
                    else {
                        logger.f("Crashlytics could not delete report file: " + reportFile.path, null)
                    }

                    return true
                }

                Logger.c.f("Crashlytics report could not be enqueued to DataTransport", task.exception)
                return false
            }
        }
        (this.target as CountDownLatch).countDown()
        return null
    }
}
