/*
 * Subscribing builds the payload's script and runs it in the owner's web view. The emitter goes to
 * JsResultCallback, which evaluateJavascript calls back on the UI thread, and the
 * evaluateJavascript call itself must run on the UI thread.
 */
package app.ui.callbacks

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import show.grip.presentation.shared.view.WebDestinationWebView
import show.grip.presentation.web.JavaScriptFuncType

/**
 * Runs [payload]'s script in [owner]'s web view and emits the page's answer.
 */
class WebScriptBridge(
    @JvmField val owner: Any?,
    @JvmField val payload: Any?
) : SingleOnSubscribe<Boolean> {
    override fun subscribe(e: SingleEmitter<Boolean>) {
        val binding = (owner as WebDestinationWebView).viewBinding
        val script = (payload as JavaScriptFuncType).createScript()
        binding.webView.evaluateJavascript(script, JsResultCallback(e))
    }
}
