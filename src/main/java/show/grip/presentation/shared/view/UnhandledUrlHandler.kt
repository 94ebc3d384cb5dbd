/*
 * Sends URLs the client leaves unhandled to the view's listener: run yields true after the call,
 * or null when no listener is set.
 */
package show.grip.presentation.shared.view

import app.util.isTrue
import app.dialog3.PurchaseWebViewClient

class UnhandledUrlHandler(
    private val webView: WebDestinationWebView
) : PurchaseWebViewClient.UnhandledUrlListener {

    override fun handleUrl(url: String): Boolean =
        webView.onUnhandledUrlListener?.run {
            onUnhandledUrl(url)
            true
        }.isTrue
}
