/*
 * WebView subclass whose init fixes the page settings and registers a native bridge named
 * "GripWebBridge". Setters wire collaborators into the client, chrome client and bridge after
 * construction: the page listener, window, cutout getter and dialog shower. postEvent and
 * invokeCallback send native-to-web messages by loading javascript: URLs that call window.GripWeb.
 * As a lifecycle observer it forwards resume and pause, and on destroy it disposes resources
 * before destroying itself.
 */
package live.grip.presentation.web.view

import bridge.JsCallbackLogger
import app.grip.webbridge.WebJavascriptBridge
import app.web.AppWebChromeClient
import app.web.AppWebViewClient
import zenmetix.WebDialogShower
import app.index.IndexedItem
import ui.callbacks.AppContextHolder
import event.PageListener
import timber.log.Timber as Logger
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.Window
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** 커스텀 WebView */
class GripLiveWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    
    /**
     * The client instances are kept as fields so the setters below can hand them collaborators
     * later.
     */
    private val webViewClient = AppWebViewClient(context)
    private val chromeClient = AppWebChromeClient()
    private val resourceManager = AppContextHolder(context)
    private val webBridge = WebJavascriptBridge()
    private val jsCallbackLogger = JsCallbackLogger()

    init {
        // This static call applies to every WebView in the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false)

        overScrollMode = View.OVER_SCROLL_NEVER

        setBackgroundColor(ContextCompat.getColor(context, 2131100449))
        isFocusable = true
        isFocusableInTouchMode = true
        // Focus is requested at construction so page inputs can take focus and key input.
        requestFocus(View.FOCUS_DOWN)

        settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            useWideViewPort = false
            domStorageEnabled = true
            allowFileAccess = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            setSupportZoom(false)
            setSupportMultipleWindows(true)
        }

        setWebViewClient(this.webViewClient)
        webChromeClient = chromeClient

        // resourceManager serves as the chrome client's file chooser, and its disposable is
        // released in onDestroy.
        chromeClient.fileChooser = resourceManager

        // 자바스크립트 브리지 등록
        addJavascriptInterface(webBridge, "GripWebBridge")
    }

    /**
     * The new text is joined with a space, and repeated calls keep appending: "Base" then "X"
     * gives "Base X", and a second call gives "Base X X".
     */
    fun appendUserAgent(userAgent: String) {
        val prevAgent = settings.userAgentString
        settings.userAgentString = "$prevAgent $userAgent"
    }

    /**
     * The same listener receives page events from the client and calls made through the JS bridge.
     */
    fun setViewEventReceiver(viewEventReceiver: PageListener) {
        this.webViewClient.pageListener = viewEventReceiver
        this.webBridge.listener = viewEventReceiver
    }

    fun setWindow(window: Window) {
        this.webViewClient.window = window
    }

    fun setDisplayCutoutGetter(displayCutoutGetter: IndexedItem) {
        this.webViewClient.dimensionsProvider = displayCutoutGetter
    }

    fun setDialogShower(dialogShower: WebDialogShower) {
        this.chromeClient.dialogHost = dialogShower
    }

    fun postEvent(params: String) {
        Logger.tag("NativeJavascriptBridge").d("postEvent [web<native] params=${params}")

        // params is inserted unchanged inside a double-quoted JS string.
        val script = """
            javascript: (function() { ${ 
                """
                window.GripWeb.postEvent("$params");
            """.trimIndent()
            } })()
        """.trimIndent()
        loadUrl(script)
    }

    fun invokeCallback(args: String) {
        Logger.tag("NativeJavascriptBridge").d("callback [web<native] args=${args}")

        // Backslashes are escaped before single quotes, so the added escapes aren't doubled. For
        // example, {"a":"it's"} becomes '{"a":"it\'s"}' inside the single-quoted literal given to
        // JSON.parse.
        val script = """
            javascript: (function() { ${ 
                """
                window.GripWeb.callback(JSON.parse('${args.replace("\\", "\\\\").replace("'", "\\'")}'));
            """.trimIndent()
            } })()
        """.trimIndent()
        // Loading a javascript: URL runs the script in the current page.
        loadUrl(script)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Forwards to WebView.onResume.
        onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        onPause()
    }

    /**
     * Disposes the CompositeDisposable held in resourceManager's lazyState, then destroys the
     * WebView.
     */
    override fun onDestroy(owner: LifecycleOwner) : Unit = (resourceManager.lazyState.value as CompositeDisposable).dispose().let { destroy() }
}
