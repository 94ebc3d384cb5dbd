/*
 * Collects unrelated callbacks and helpers. A feature check that, when enabled, sends a GET
 * request for settings and logs it. A mapper whose result depends on the code given at
 * construction. A consumer that ignores its input. Static helpers for string joining, image
 * loading and Optional checks.
 */
package utils

import android.graphics.drawable.Drawable
import cloudbridge.CloudBridgeSettings
import cloudbridge.SettingsCallback
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem
import com.annimon.stream.function.Function
import com.facebook.GraphRequest
import functions.Consumer
import functions.Mapper
import graph.HttpMethod
import graph.LoggingBehavior
import graph.SdkSettings
import graphutil.FeatureCheck
import com.facebook.internal.Logger
import java.util.Optional
import java.util.Queue
import kotlin.jvm.internal.Intrinsics
import org.json.JSONException
import paging.LoadType
import transforms.Transform

class BaseInjector(i: Int) : Transform, FeatureCheck.Callback, Function<Any?, Any?>, Mapper<Any?, Any?>,
    Consumer<Any?> {

    override fun onCompleted(enabled: Boolean) {
        // Nothing is sent or logged when the feature is disabled.
        if (enabled) {
            val tag = CloudBridgeSettings.tag
            val behavior = LoggingBehavior.APP_EVENTS
             try {
                val callback = SettingsCallback()
                // The path is "/cloudbridge_settings" followed by the suffix, and the response
                // goes to the new callback.
                val request = GraphRequest(
                    null,
                    "/cloudbridge_settings${SdkSettings.pathSuffix()}",
                    null,
                    HttpMethod.GET,
                    callback,
                    32
                )
                // The request is logged before it is sent.
                Logger.log(behavior, tag as String, " \n\nCreating Graph Request: \n=============\n%s\n\n ", request)
                request.d()
            }  catch (e: JSONException) {
                Logger.log(behavior, tag as String, " \n\nGraph Request Exception: \n=============\n%s\n\n ", e.stackTraceToString())
            }
        }
    }

    override fun apply(p0: Any?): Any? {
        // With code 6 the input must be a queue, and poll removes its head or gives null when
        // empty; any other code returns LoadType.REFRESH and ignores the input.
        return when(code){
            6 -> {(p0 as Queue<SendItem>).poll()
            }
            else -> {
                LoadType.REFRESH
            }
        }
    }

    companion object{
        /**
         * Null parts render as "null", e.g. (null, "x") loads "nullx".
         */
        @JvmStatic fun loadConcatenated(p0: String?, p1: String?, n: RequestManager): RequestBuilder<Drawable>? = n.load(p0 + p1)
        @JvmStatic fun checkPresent(displayLogicData: Optional<*>?, currentVersion: String): Boolean? {
            // Throws when displayLogicData is null, using currentVersion as the reported parameter
            // name.
            Intrinsics.checkNotNullParameter(displayLogicData, currentVersion)
            return displayLogicData?.isPresent
        }
        @JvmStatic fun concat(id: String, operator: String?, value: String?): String = "$id$operator$value"
        @JvmStatic fun appendParts(supportZoom: Int, barcodeType: String?, leftRadian: String?, zoomLimitDescription: String?, sb: StringBuilder): Unit {
            // Appends barcodeType, leftRadian, supportZoom, then zoomLimitDescription, mutating
            // the given builder.
            sb.append(barcodeType).append(leftRadian).append(supportZoom).append(zoomLimitDescription)
        }
    }

    override fun accept(event: Any?) {
        // The value is ignored.
    }

    /**
     * Fixed at construction; it only selects the branch in apply.
     */
    val code = i

}
