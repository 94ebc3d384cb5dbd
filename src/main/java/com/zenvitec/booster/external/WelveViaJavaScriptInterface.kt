/*
 * Bridges a WebView's JavaScript to the WelveVia SDK. handle injects a script that defines a
 * global object whose postMessage forwards to the object registered under NAME. postMessage then
 * parses each message as JSON and dispatches on its "method" key. Malformed JSON, a missing method
 * key, an unknown method and any exception raised while dispatching are all logged and never
 * thrown back to JavaScript.
 */
package com.zenvitec.booster.external

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.annotation.Keep
import com.zenvitec.booster.internal.feature.event.infrastructure.EventValueMapper
import com.zenvitec.booster.internal.library.logger.BuzzLog
import org.json.JSONObject

@Keep
internal class WelveViaJavaScriptInterface(
    private val activity: Activity,
) {
    companion object {
        const val NAME = "WelveVia"
        fun handle(webView: WebView) {
            // The injected object only forwards to window.WelveVia, so this interface must already
            // be registered on the WebView under NAME for calls to reach postMessage.
            val js = "const ${NAME}JavaScriptInterface = {postMessage: function(message) { window.$NAME.postMessage(message) }};"
            webView.evaluateJavascript(js, null)
        }
    }

    private val eventValueMapper = EventValueMapper()

    @JavascriptInterface
    fun postMessage(message: String) {
        val jsonObject = runCatching { JSONObject(message) }.getOrElse {
            BuzzLog.e("WelveVia", "Error occurred while parsing javascript message", it)
            return
        }
        if (!jsonObject.has("method")) {
            BuzzLog.e("WelveVia", "JsonObject is null or does not have 'method' key")
            return
        }

        try {
            when (jsonObject.getString("method")) {
                "showNaverPayExchange" -> WelveVia.getInstance().showNaverPayExchange(activity)
                "showInAppMessage" -> WelveVia.getInstance().showInAppMessage(activity)
                "showHome" -> WelveVia.getInstance().showHome(activity)
                "sendEvent" -> {
                    jsonObject.getJSONObject("parameters").let { parameters ->
                        val eventName = parameters.getString("event_name")
                        // Unlike setUser, the raw JSONObject is passed on here without mapping it
                        // through eventValueMapper.
                        val eventValues = parameters.getJSONObject("event_values")

                        WelveVia.getInstance().sendEvent(eventName, eventValues)
                    }
                }
                "setUser" -> {
                    val parameters = jsonObject.getJSONObject("parameters")
                    val userId = parameters.getString("user_id")
                    val properties = parameters.getJSONObject("properties")
                    // Properties are converted by EventValueMapper before the user is built; a
                    // missing parameters, user_id or properties key throws JSONException, which
                    // the catch below logs.
                    val eventValues = eventValueMapper.eventValuesFrom(properties)

                    WelveVia.setUser(WelveViaUser(userId, properties = eventValues))
                }
                else -> BuzzLog.e("WelveVia", "Unknown method: ${jsonObject.getString("method")}")
            }
        } catch (e: Exception) {
            BuzzLog.e("WelveVia", "Error occurred while handling javascript message", e)
        }
    }
}
