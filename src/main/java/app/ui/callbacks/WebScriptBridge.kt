package app.ui.callbacks

import com.dordavel.channel.plugin.android.store.binder.Binder8
import rx.functions.Action1
import rx.functions.Action8
import show.grip.presentation.shared.view.WebDestinationWebView
import show.grip.presentation.web.JavaScriptFuncType
import webscript.ScriptRequest

/**
 * Each interface uses owner and payload as its own types, so only the method matching how the
 * object was built may be called.
 */
class WebScriptBridge(
    @JvmField val owner: Any?,
    @JvmField val payload: Any?
) : Jy.D_2, Action1<Any?>, ScriptRequest.Listener {
    override fun call(event: Any?) { Binder8.a(owner as Binder8, payload as Action8, event) }
    override fun b(e: Zy.a_2.a_3) {
        val binding = (owner as WebDestinationWebView).viewBinding
        val script = (payload as JavaScriptFuncType).createScript()
        // The script result is passed to a callback built from e; evaluateJavascript runs on the
        // WebView's thread.
        binding.webView.evaluateJavascript(script, ScriptResultCallback(e))
    }
}
