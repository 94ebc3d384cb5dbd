/*
 * Relays each message that page JavaScript posts through postMessage to the current PageListener,
 * logging it first; with no listener set, nothing receives it.
 */
package app.grip.webbridge

import android.webkit.JavascriptInterface
import event.PageListener
import timber.log.Timber

class WebJavascriptBridge constructor() {
    var listener: PageListener? = null
    @JavascriptInterface
    fun postMessage(message: String) {
        Timber.tag("WebJavascriptBridge")
        Timber.d("postMessage [web>native] message=" + message)
        this.listener?.onMessage(message)
    }
}
