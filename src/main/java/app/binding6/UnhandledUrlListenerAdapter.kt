/*
 * Adapts a WebUrlForwarder to the web view's unhandled-URL listener. Each unhandled URL is cast
 * back and passed to the forwarder's callback through onWebUrlChanged.
 */
package app.binding6

import app.listeners.WebUrlForwarder
import show.grip.presentation.shared.view.WebDestinationWebView

class UnhandledUrlListenerAdapter(
    listener: WebUrlForwarder
) : WebDestinationWebView.OnUnhandledUrlListener {
    @JvmField
    val listener: WebViewBindingAdapter.UnhandledUrlListener = listener

    override fun onUnhandledUrl(url: String) {
        (listener as WebUrlForwarder).callback.onWebUrlChanged(url)
    }
}
