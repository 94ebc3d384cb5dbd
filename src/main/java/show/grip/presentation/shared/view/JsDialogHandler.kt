/*
 * Forwards JavaScript alert and confirm calls to the listener on the given WebDestinationWebView,
 * turning the nullable answer into a Boolean with isTrue.
 */
package show.grip.presentation.shared.view

import android.webkit.JsResult
import app.util.isTrue
import app.dialog3.PurchaseWebChromeClient.JsDialogListener

class JsDialogHandler(private val webView: WebDestinationWebView) : JsDialogListener {
    override fun alert(message: String, result: JsResult): Boolean {
        return webView.onJsDialogListener?.onJsAlert(message, result).isTrue
    }

    override fun confirm(message: String, result: JsResult): Boolean {
        return webView.onJsDialogListener?.onJsConfirm(message, result).isTrue
    }
}
