package dispatch

import android.util.Log

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphRequestBatch
import com.facebook.UserSettingsManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.Utility
import com.facebook.internal.Validate
import com.facebook.internal.d
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.android.datatransport.Transformer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.encoders.proto.ProtobufEncoder
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.ProtoEncoderDoNotUse
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.nlbn.ads.util.Adjust
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import com.vungle.ads.internal.util.FileUtility

import comparators.ErrorReportComparator

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

import kotlin.collections.CollectionsKt

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * One instance serves many library callbacks. kind picks the branch in apply (9), b (0, 1, other)
 * and then(Task) (10); the other callbacks ignore it.
 */
class LibraryCallbackDispatcher(
    val kind: Int
) :
    FeatureManager.Callback,
    TextInputLayout.LengthCounter,
    LibraryVersionComponent.VersionExtractor<Any?>,
    Continuation<Any?, Any?>,
    Transformer<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    GoogleMap.OnMapClickListener,
    MaxAdRevenueListener,
    INativeTokenGeneratorListener,
    IInvocationCallbackInvoker,
    FileUtility.ObjectInputStreamProvider {

    override fun apply(input: Any?): Any? {
        when (kind) {
            9 -> {
                // JSON text is encoded as UTF-8 bytes. Every kind other than 9 must pass a
                // MessagingClientEventExtension, or the cast throws.
                val report: CrashlyticsReport = (input) as CrashlyticsReport
                return CrashlyticsReportJsonTransform.a.b(report).toByteArray(Charset.forName("UTF-8"))
            }
            else -> {
                val extension: MessagingClientEventExtension = (input) as MessagingClientEventExtension
                val encoder: ProtobufEncoder = ProtoEncoderDoNotUse.a
                val stream: ByteArrayOutputStream = ByteArrayOutputStream()
                // An IOException stops encoding, and the bytes written so far are returned,
                // possibly none.
                try {
                    encoder.a(extension, stream)
                } catch (e: IOException) {
                }
                return stream.toByteArray()
            }
        }
    }

    override fun b(enabled: Boolean) {
        when (kind) {
            0 -> {
                if (enabled) {
                    // Check and install happen under one lock so two concurrent enables cannot
                    // both install a handler.
                    synchronized (CrashHandler.b) {
                        if (UserSettingsManager.c()) {
                            CrashHandler.a()
                        }
                        // Non-null means an earlier call already installed the handler, so it is
                        // not installed a second time.
                        var it = CrashHandler.d
                        if (it != null) {
                            Log.w(CrashHandler.c, "Already enabled!")
                        } else {
                            // The current default handler must be read before
                            // setDefaultUncaughtExceptionHandler replaces it, so it is passed in
                            // here first.
                            CrashHandler.d = CrashHandler(
                                Thread.getDefaultUncaughtExceptionHandler(),
                                null
                            )
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.d)
                        }
                    }
                    if (FeatureManager.b(FeatureManager.Feature.CrashShield)) {
                        ExceptionAnalyzer.a = true
                        // Upload stored crash-shield reports.
                        if (UserSettingsManager.c()) {
                            if (!Utility.y()) {
                                val reportDir = InstrumentUtility.b()
                                var reports =
                                    reportDir?.listFiles(d(3)) ?: arrayOf<File>()
                                val reportList = mutableListOf<GraphRequest>()
                                for (report in reports) {
                                    val instrumentData =
                                        InstrumentData(
                                            report,
                                            null
                                        )
                                    // Files failing a() get no request, so no callback ever runs
                                    // for them.
                                    if (instrumentData.a()) {
                                        val jSONObject = JSONObject()
                                        try {
                                            // A JSONException drops only this report; the loop
                                            // goes on with the rest.
                                            jSONObject.put(
                                                "crash_shield",
                                                instrumentData.toString()
                                            )
                                            // Example: if FacebookSdk.b() returns "123", the path
                                            // is "123/instruments".
                                            val graphPath =
                                                String.format(
                                                    "%s/instruments",
                                                    FacebookSdk.b()
                                                )
                                            // Each request carries its own callback, so a success
                                            // acts only on that report's file.
                                            val callback =
                                                ReportUploadCallback(
                                                    instrumentData,
                                                    0
                                                )
                                            reportList.add(
                                                GraphRequest.i(
                                                    null,
                                                    graphPath,
                                                    jSONObject,
                                                    callback
                                                )
                                            )
                                        } catch (e: JSONException) {
                                        }
                                    }
                                }
                                // No batch is sent when no report qualified.
                                if (!reportList.isEmpty()) {
                                    val batch =
                                        GraphRequestBatch(
                                            reportList
                                        )
                                    Validate.c(batch)
                                    // All requests go out in one batch, run asynchronously on the
                                    // FacebookSdk.d() executor.
                                    GraphRequestAsyncTask(batch).executeOnExecutor(
                                        FacebookSdk.d()
                                    )
                                }
                            }
                        }
                        CrashShieldHandler.b = true
                    }
                    FeatureManager.b(FeatureManager.Feature.ThreadCheck)
                }
            }
            1 -> {
                if (enabled) {
                    // Upload at most 1000 stored error reports.
                    if (UserSettingsManager.c()) {
                        if (!Utility.y()) {
                            val reportDir = InstrumentUtility.b()
                            val reports: Array<File> =
                                if (reportDir == null) arrayOf() else reportDir.listFiles(d(4))
                            val validReports = mutableListOf<ErrorReportData>()
                            for (report in reports) {
                                val errorReport = ErrorReportData(report)
                                if (errorReport.b != null && errorReport.c != null) {
                                    validReports.add(errorReport)
                                }
                            }
                            // Sorting happens before the 1000 cap, so the comparator decides which
                            // reports are sent.
                            CollectionsKt.U(validReports, ErrorReportComparator(2))
                            val errorsJson = JSONArray()
                            // Example: with 1500 valid reports, indices 0 to 999 are sent and the
                            // last 500 are not.
                            for (i in validReports.indices) {
                                if (i >= 1000) {
                                    break
                                }
                                errorsJson.put(validReports.get(i))
                            }
                            InstrumentUtility.f(
                                "error_reports",
                                errorsJson,
                                ReportUploadCallback(
                                    validReports,
                                    1
                                )
                            )
                        }
                    }
                }
            }
            else -> {
                if (enabled) {
                    // Start periodic ANR detection, only once.
                    val handlerClass =
                        ANRHandler::class.java
                    // Each early return below also releases this lock.
                    synchronized (handlerClass) {
                        if (CrashShieldHandler.b(handlerClass)) {
                            return
                        }
                        try {
                            // Only the first call gets past this point; later calls return even if
                            // scheduling below failed.
                            if (ANRHandler.a.getAndSet(true)) {
                                return
                            }
                            if (UserSettingsManager.c()) {
                                ANRHandler.a()
                            }
                            if (CrashShieldHandler.b(ANRDetector::class.java)) {
                                return
                            }
                            try {
                                // Runs at once, then waits 500 ms after each run ends before
                                // starting the next.
                                ANRDetector.b.scheduleWithFixedDelay(ANRDetector.d, 0L, 500, TimeUnit.MILLISECONDS)
                                return
                            } catch (e: Throwable) {
                                // A scheduling failure is reported against ANRDetector, while the
                                // outer catch reports against ANRHandler.
                                CrashShieldHandler.a(
                                    ANRDetector::class.java,
                                    e
                                )
                                return
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.a(
                                handlerClass,
                                e
                            )
                            return
                        }
                    }
                }
            }
        }
    }

    override fun invokeCallback(invocation: Invocation) {
        SharedInstances.a(invocation)
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        Adjust.getInstance().trackMaxAdRevenue(ad)
    }

    override fun onMapClick(latLng: LatLng) {}

    override fun onReady(token: String) {
        InMemoryTokenStorage.a(token)
    }

    @Throws(IOException::class)
    override fun provideObjectInputStream(
        inputStream: InputStream
    ): ObjectInputStream {
        return FileUtility.a(inputStream)
    }

    /**
     * Returns an already-completed task holding null, whatever result is.
     */
    override fun then(result: Any?): Task<Any?> {
        return when (kind) {
            13 -> {
                Tasks.forResult(null)
            }
            else -> {
                Tasks.forResult(null)
            }
        }
    }

    override fun then(task: Task<Any?>?): Any? {
        val resultCode = when (kind) {
            // The block's constant is the value; c only serves as the receiver.
            10 -> FcmBroadcastProcessor.c.run { 403 }
            else -> FcmBroadcastProcessor.c.run { -1 }
        }
        return resultCode
    }

}
