/*
 * Reacts to whether the page handled a JavaScript request. If the page did not handle it and the
 * type is a JavaScriptCallback, ordinals 0 and 3 go back in the web history when possible.
 * Otherwise they fall back to the listener for unhandled function types, as ordinals 1, 2 and 4
 * always do.
 */
package app.ui.callbacks

import io.reactivex.rxjava3.functions.Consumer
import show.grip.presentation.shared.view.WebDestinationWebView
import show.grip.presentation.web.JavaScriptFuncType

/**
 * Holds two untyped values: accept reads them as a JavaScript function type and the web view.
 */
class WebNavigationHandler(private val first: Any, private val second: Any) :
    Consumer<Any> {

    override fun accept(o: Any) {
        val handledByPage = o as Boolean
        // A true result means the page handled the request, so nothing more happens.
        if (!handledByPage) {
            val funcType = first as JavaScriptFuncType
            // Other JavaScriptFuncType values are ignored even when unhandled.
            if (funcType is JavaScriptFuncType.JavaScriptCallback) {
                val ordinal = funcType.ordinal
                val webView = second as WebDestinationWebView
                when (ordinal) {
                    0, 3 -> {
                        val binding = webView.viewBinding
                        if (binding.webView.canGoBack()) {
                            binding.webView.goBack()
                        } else {
                            val listener = webView.onUnhandledJavascriptFuncTypeListener
                            if (listener != null) {
                                listener.invoke()
                            }
                        }
                    }
                    1, 2, 4 -> {
                        val listener = webView.onUnhandledJavascriptFuncTypeListener
                        if (listener != null) {
                            listener.invoke()
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
