package dispatch

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.errorreport.ErrorReportData

import org.json.JSONException

// Deletes the uploaded report files once the server confirms success:
// mode 0 holds a single InstrumentData, any other mode a list of ErrorReportData.
class ReportUploadCallback(
    val payload: Any?,
    val mode: Int
) : GraphRequest.Callback {
    /**
     * The cleanup call runs only when response.c is null and the body's "success" is true; a null
     * body or a false value leaves the files on disk.
     */
    override fun a(response: GraphResponse) {
        when (mode) {
            0 -> {
                // payload must match mode, otherwise this cast throws ClassCastException.
                val data = payload as InstrumentData
                try {
                    if (response.c == null) {
                        // getBoolean throws JSONException when "success" is missing or not a
                        // boolean; the catch below then keeps every file.
                        val success = response.d?.getBoolean("success")
                        if (success == true) {
                            InstrumentUtility.a(data.a)
                        }
                    }
                } catch (e: JSONException) {
                }
            }
            else -> {
                val reports = payload as ArrayList<ErrorReportData>
                try {
                    if (response.c == null) {
                        val success = response.d?.getBoolean("success")
                        if (success == true) {
                            for (report in reports) {
                                InstrumentUtility.a(report.a)
                            }
                        }
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }
}
