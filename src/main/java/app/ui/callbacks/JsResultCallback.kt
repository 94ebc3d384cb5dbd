/*
 * Turns the string result of a JavaScript evaluation into a single Boolean for an Rx Single,
 * logging the raw value first.
 */
package app.ui.callbacks

import android.webkit.ValueCallback
import io.reactivex.rxjava3.core.SingleEmitter
import timber.log.Timber

class JsResultCallback(emitter: SingleEmitter<Boolean>) :
    ValueCallback<String?> {

    private val emitter: SingleEmitter<Boolean> = emitter

    override fun onReceiveValue(value: String?) {
        val tree = Timber.tag("WebDestinationWebView")
        tree.d("return value : $value")
        // Only the exact text "true" counts. A null value, "false" or any other string all emit
        // false.
        val isTrue = value == "true"
        // A SingleEmitter takes one result, so each instance serves one evaluation.
        emitter.onSuccess(isTrue)
    }
}
