/*
 * Binds mute state and an unhandled-URL listener to a WebDestinationWebView. True sends MUTE and
 * false sends UNMUTE to subscribeJavaScriptFuncType, while null sends nothing.
 */
package app.binding6

import app.listeners.WebUrlForwarder
import show.grip.presentation.shared.view.WebDestinationWebView
import show.grip.presentation.web.JavaScriptFuncType

object WebViewBindingAdapter {

    @JvmStatic
    fun bindMuted(webView: WebDestinationWebView, isMuted: Boolean?) {
        isMuted?.let {
            when (it) {
                true -> JavaScriptFuncType.MuteFuncType.MUTE
                else -> JavaScriptFuncType.MuteFuncType.UNMUTE
            }
        }?.run { webView.subscribeJavaScriptFuncType(this) }
    }

    @JvmStatic
    fun bindUnhandledUrlListener(webView: WebDestinationWebView, listener: WebUrlForwarder?) {
        // A null forwarder clears the web view's listener. Otherwise the forwarder is wrapped in
        // an UnhandledUrlListenerAdapter.
        val listenerAdapter = listener?.let(::UnhandledUrlListenerAdapter)
        webView.onUnhandledUrlListener = listenerAdapter
    }

    interface UnhandledUrlListener
}
