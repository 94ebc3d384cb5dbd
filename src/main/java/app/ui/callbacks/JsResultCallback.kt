package app.ui.callbacks

import android.webkit.ValueCallback
import app.adapter.ListHashCombiner

class JsResultCallback(emitter: Zy.a_2.a_3<Boolean>) :
    ValueCallback<Any> {

    private val emitter: Jy.B_2<Boolean> = emitter

    override fun onReceiveValue(value: Any?) {
        val result = value as String?
        val tree: kN.a_2.a_3 = kN.a_2.a
        tree.a(ListHashCombiner.d(tree, "WebDestinationWebView", "return value : ", result), *arrayOfNulls<Any>(0))
        // Anything other than exactly the string "true", including null, is reported as false.
        val isTrue = result == "true"
        emitter.onSuccess(isTrue)
    }
}
