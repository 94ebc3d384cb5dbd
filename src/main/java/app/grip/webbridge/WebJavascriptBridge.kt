package app.grip.webbridge

import android.webkit.JavascriptInterface
import web.PageListener

class WebJavascriptBridge constructor() {
    var listener: PageListener? = null
    /**
     * Exposed to page JavaScript; calls arrive off the main thread.
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        kN.a_2.a.k("WebJavascriptBridge")
        kN.a_2.a.a("postMessage [web>native] message=" + message)
        // Messages are dropped when no listener is set.
        this.listener?.onMessage(message)
    }
}
