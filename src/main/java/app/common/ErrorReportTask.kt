/*
 * Groups several unrelated callbacks, and the variant number picks what the shared apply method
 * does. Variant 1 hands a Context to a helper, and every other variant serialises a session record
 * to UTF-8 JSON bytes. When a feature check passes, onChecked gathers the stored error report
 * files and keeps those with a message and timestamp. It then sorts them, puts up to 1000 into a
 * JSON array and sends that array, passing the whole filtered list to the upload callback. The
 * converter and remote config continuation members each forward the value or return a fixed
 * result.
 */
package app.common

import android.content.Context
import appsettings.FeatureCheck
import appsettings.SdkUtils
import codec.CodecCounters
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.dordavel.channel.plugin.android.network.UserAgentInterceptor
import com.annimon.stream.function.Function
import errorreport.ErrorReport
import errorreport.ReportComparator
import errorreport.ReportFileFilter
import errorreport.ReportUploadCallback
import instrument.ReportFiles
import java.io.File
import java.io.IOException
import java.io.StringWriter
import java.nio.charset.Charset
import java.util.ArrayList
import jsonenc.JsonEncoderSetup
import jsonenc.JsonValueWriter
import netbody.RequestBodies
import org.json.JSONArray
import org.json.JSONObject
import playback.ListenerRegistry
import retrofit2.Converter
import sdk.SdkFlags
import sessionencoding.SessionEncoders
import sessionmodel.SessionRecord
import transport.PayloadTransformer

class ErrorReportTask(@JvmField val variant: Int) :
    ListenerRegistry.Event<PlaybackListener>,
    Function<Any?, Any?>,
    Converter<Any, Any?>,
    FeatureCheck.Callback,
    SuccessContinuation<com.google.firebase.remoteconfig.internal.c_2.a_2, Any?>,
    PayloadTransformer<Any?, Any?> {

    /**
     * Neither argument is stored. The instance gets variant 0, which makes apply take the JSON
     * encoding branch.
     */
    constructor(eventInfo: PlaybackListener.EventInfo, counters: CodecCounters) : this(0)

    override fun apply(value: Any?): Any? {
        when (variant) {
            1 -> return UserAgentInterceptor.a(value as Context)
            else -> {
                // encodes the record as UTF-8 JSON
                val record = value as SessionRecord
                val encoder = SessionEncoders.ENCODER
                val writer = StringWriter()
                try {
                    // The writer is configured from the shared encoder's builder settings. Its
                    // object encoders, value encoders, fallback and null handling therefore match
                    // that encoder's setup.
                    val setup = encoder.builder as JsonEncoderSetup
                    val jsonEncoder = JsonValueWriter(
                        writer,
                        setup.objectEncoders,
                        setup.valueEncoders,
                        setup.fallbackEncoder,
                        setup.ignoreNullValues
                    )
                    jsonEncoder.add(record)
                    // The encoder is closed and its writer flushed before the StringWriter is
                    // read, so buffered JSON has reached the buffer by then.
                    jsonEncoder.close()
                    jsonEncoder.jsonWriter.flush()
                } catch (ignored: IOException) {
                }
                // If encoding threw IOException, the bytes of whatever had been written before the
                // exception are returned.
                return writer.toString().toByteArray(Charset.forName("UTF-8"))
            }
        }
    }

    override fun convert(value: Any): Any? {
        return RequestBodies.create(value)
    }

    override fun onChecked(bool: Boolean) {
        if (bool) {
            // Even after the feature check passes, nothing is read or sent unless the SDK flag is
            // on and data processing is not restricted.
            if (SdkFlags.isEnabled() && !SdkUtils.isDataProcessingRestricted()) {
                val file = ReportFiles.getReportDir()
                // A missing report directory yields an empty array. The loop then runs zero times,
                // and an empty JSON array is still sent.
                val listFiles: Array<File> = if (file == null) {
                    arrayOf()
                } else {
                    file.listFiles(ReportFileFilter(0))
                }
                val arrayList: ArrayList<ErrorReport> = ArrayList()
                for (file2 in listFiles) {
                    val report = ErrorReport()
                    val name = file2.name
                    report.filename = name
                    // A file that cannot be read as JSON leaves the report's message null, so the
                    // check below drops that report.
                    val json: JSONObject? = ReportFiles.readReport(name)
                    if (json != null) {
                        report.timestamp = json.optLong("timestamp", 0L)
                        report.errorMessage = json.optString("error_message", null)
                    }
                    if (report.errorMessage != null && report.timestamp != null) {
                        arrayList.add(report)
                    }
                }
                // Sorting happens before the cut-off, so the comparator's order decides which
                // reports fall within the first 1000.
                arrayList.sortWith(ReportComparator(0))
                // at most 1000 reports are sent
                val jSONArray = JSONArray()
                for (i in arrayList.indices) {
                    if (i >= 1000) {
                        break
                    }
                    jSONArray.put(arrayList[i])
                }
                // The callback receives the whole filtered list, including any entries beyond the
                // 1000 placed in the array.
                ReportFiles.sendReports("error_reports", jSONArray, ReportUploadCallback(arrayList))
            }
        }
    }

    override fun invoke(listener: PlaybackListener) {
        // the listener has no callback for this event
    }

    override fun then(response: com.google.firebase.remoteconfig.internal.c_2.a_2?): Task<Any?> {
        // Ignores the remote config response and completes at once with a null result.
        return Tasks.forResult(null)
    }
}
