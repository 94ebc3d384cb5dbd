package show.grip.presentation.web

import org.json.JSONObject

/**
 * A call from the app into the page's JavaScript. [createScript] gives the source that
 * WebDestinationWebView.subscribeJavaScriptFuncType runs with evaluateJavascript; the script answers
 * true only when the page has the function and it handled the call, so a page without it leaves the
 * call to the app (WebNavigationHandler goes back natively or tells the unhandled listener).
 * The page-side function names are not given by the code: those used here are provisional.
 */
sealed interface JavaScriptFuncType {

    fun createScript(): String

    /** The title bar's buttons and the system back key, handed to the page first. */
    enum class JavaScriptCallback(val funcName: String) : JavaScriptFuncType {
        // WebNavigationHandler reads the ordinal: 0 and 3 go back in the page history when the page
        // does not handle them, the others go to the unhandled listener.
        ANDROID_BACK("onAndroidBack"),
        CLOSE("onClickClose"),
        CART("onClickCart"),
        BACK("onClickBack"),
        SHARE("onClickShare");

        override fun createScript(): String = call(funcName)
    }

    /** Location permission asked by the page, answered once the user decided. */
    enum class PermissionStatus(val value: String) : JavaScriptFuncType {
        AUTHORIZED("authorized"),
        DENIED("denied");

        override fun createScript(): String = call("onPermissionStatus", JSONObject.quote(value))
    }

    /** Sound of the page's media, following the player's mute state. */
    enum class MuteFuncType(val funcName: String) : JavaScriptFuncType {
        MUTE("mute"),
        UNMUTE("unmute");

        override fun createScript(): String = call(funcName)
    }

    /** Asks the page to reload its data. */
    object ReloadRequest : JavaScriptFuncType {
        override fun createScript(): String = call("onReloadRequest")
    }

    /** The answer to a page's web callback, sent back under its callbackId. */
    data class JavaScriptResult(val callbackId: String, val result: String) : JavaScriptFuncType {
        override fun createScript(): String =
            call("onCallbackResult", JSONObject.quote(callbackId), JSONObject.quote(result))
    }

    companion object {
        /** Calls window.[funcName] with [args] when the page defines it; answers whether it handled the call. */
        fun call(funcName: String, vararg args: String): String =
            "(function(){var f=window.$funcName;if(typeof f!=='function'){return false;}" +
                "return f(${args.joinToString(",")})!==false;})()"
    }
}
