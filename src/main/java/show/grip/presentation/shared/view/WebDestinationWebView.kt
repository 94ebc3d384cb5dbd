/*
 * Wraps a WebView in a layout with swipe refresh, a retry button, an error view and a progress
 * bar, and sets it up for JavaScript, DOM storage, multiple windows and cookies. Page events reach
 * the host through the listener fields, which the helper clients built in init call back into. A
 * destination loads only when its id differs from the current one, and a pending destination set
 * for refresh replaces the page on the next reload. Rx subscriptions go into disposables, which is
 * disposed on detach and recreated on the next attach.
 */
package show.grip.presentation.shared.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.annotation.Keep
import app.dialog3.PurchaseWebChromeClient
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ContentViewBinding
import functions.JavascriptErrorFallback
import show.grip.domain.model.WebDestination
import show.grip.presentation.web.JavaScriptFuncType
import app.ui.callbacks.FullScreenCallback
import app.ui.callbacks.GeoPermissionHandler
import app.ui.callbacks.WebNavigationHandler as JavascriptResultHandler
import app.ui.callbacks.ScrollEnableListener
import app.ui.callbacks.WebScriptBridge
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit
import timber.log.Timber

@AndroidEntryPoint
class WebDestinationWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    interface OnWebTitleListener {
        fun onWebTitle(title: String)
    }

    interface OnShowFileChooserListener {
        fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<*>,
            fileChooserParams: WebChromeClient.FileChooserParams
        )
    }

    internal lateinit var viewBinding: ContentViewBinding

    internal val viewContextHolder = ViewContextHolder(context, this)

    var onWebTitleListener: OnWebTitleListener? = null

    var onJavascriptInterfaceListener: OnJavascriptInterfaceListener? = null

    var onFullScreenViewListener: OnFullScreenViewListener? = null

    var onJsDialogListener: OnJsDialogListener? = null

    var onUnhandledJavascriptFuncTypeListener: OnUnhandledJavascriptFuncTypeListener? = null

    var onUnhandledUrlListener: OnUnhandledUrlListener? = null

    /**
     * Defaults to FileChooserHandler, so file inputs open a system chooser unless the host swaps
     * in its own listener.
     */
    var onShowFileChooserListener: OnShowFileChooserListener = FileChooserHandler(context, this)

    /**
     * Remembers the last value given to setRefreshLayoutActivated, so a pull can re-apply it after
     * reloading.
     */
    internal var refreshLayoutActivated: Boolean = false

    /**
     * When false, a pull stops the spinner and disables swipe refresh instead of reloading.
     */
    var isRefreshEnabled: Boolean = false

    var hasError: Boolean = false

    var isPageLoading: Boolean = false

    private val scrollChangedListener: ScrollEnableListener = ScrollEnableListener(this)

    var errorCode: Int = 0

    /**
     * A var because a disposed CompositeDisposable disposes anything added later, so
     * onAttachedToWindow swaps in a fresh one.
     */
    var disposables: CompositeDisposable = CompositeDisposable()

    var currentDestination: WebDestination? = null
    /**
     * Set through setWebDestinationForRefresh and used by reloadDestination only when its url
     * differs from the current one.
     */
    var pendingDestination: WebDestination? = null

    init {
        viewBinding = ContentViewBinding.inflate(LayoutInflater.from(context), this)

        viewBinding.btnRetry.setOnClickListener {
            // Posted so the reload runs after the click has finished dispatching.
            post { reloadDestination() }
        }
        viewBinding.swipeRefresh.setOnRefreshListener {
            if (isRefreshEnabled) {
                reloadDestination()
                viewBinding.swipeRefresh.isRefreshing = false
                if (refreshLayoutActivated) {
                    setRefreshLayoutActivated(true)
                }
            } else {
                viewBinding.swipeRefresh.isRefreshing = false
                viewBinding.swipeRefresh.isEnabled = false
            }
        }

        with(viewBinding.webView) {
            with(settings) {
                setBackgroundColor(Color.TRANSPARENT)
                javaScriptEnabled = true
                loadsImagesAutomatically = true
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
                setSupportMultipleWindows(true)
            }
            CookieManager.getInstance().setAcceptCookie(true)
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            // An https page may not load http subresources.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            // Fixed at 100 so the system font scale does not resize page text.
            settings.textZoom = 100

            // Pages call JSCallback.postMessage with a string; WebView runs it on a background
            // thread, not the main thread, and the string reaches the listener unchanged.
            addJavascriptInterface(JavascriptInterface {
                onJavascriptInterfaceListener?.onJavaScriptMessage(it)
            }, "JSCallback")
        }

        viewBinding.webView.webViewClient = WebDestinationWebViewClient(this, UnhandledUrlHandler(this))

        viewBinding.webView.webChromeClient = PurchaseWebChromeClient(
            WebTitleCallback(this),
            GeoPermissionHandler(this),
            FullScreenCallback(this),
            JsDialogHandler(this)
        )
    }

    fun setMediaPlaybackRequiresUserGesture(isRequire: Boolean) {
        viewBinding.webView.settings.mediaPlaybackRequiresUserGesture = isRequire
    }

    fun setUserAgentSuffix(userAgent: String) {
        // Appends rather than replaces, so calling this twice adds the suffix twice.
        val userAgentString = viewBinding.webView.settings.userAgentString + " $userAgent"
        viewBinding.webView.settings.userAgentString = userAgentString
    }

    // Waits at most 3 seconds for the page's answer to [type]; failures are logged and replaced by a fallback.
    fun subscribeJavaScriptFuncType(type: JavaScriptFuncType) {
        val javascriptSource = Single.create(WebScriptBridge(this, type))
            .timeout(3000L, TimeUnit.MILLISECONDS)

        val logger = Timber
        logger.tag("WebDestinationWebView")

        // Because onErrorReturn catches the timeout too, the handler always gets a value on the
        // main thread; ON_ERROR_MISSING is reached only if the fallback itself throws.
        val disposable = javascriptSource.doOnError { logger.e(it) }.onErrorReturn(JavascriptErrorFallback(1))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(JavascriptResultHandler(type, this), Functions.ON_ERROR_MISSING)

        disposable.addTo(disposables)
    }

    override fun onAttachedToWindow() {
        // Recreated only after a detach disposed it, so subscriptions added before the first
        // attach are kept.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Cancels pending chooser requests and script calls; the WebView itself stays alive until
        // destroyWebView.
        disposables.dispose()
        super.onDetachedFromWindow()
    }

    fun pauseWebView() {
        viewBinding.webView.onPause()
        // Paired with resumeWebView, which registers the same listener again.
        viewBinding.swipeRefresh.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
    }

    fun resumeWebView() {
        viewBinding.webView.onResume()
        viewBinding.swipeRefresh.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
    }

    fun destroyWebView() {
        viewBinding.webView.destroy()
    }

    fun loadDestination(webDestination: WebDestination) {
        // Compares ids, not urls: loading a destination with the current id does nothing even if
        // its url or headers changed.
        if (currentDestination?.id != webDestination.id) {
            viewBinding.webView.loadUrl(webDestination.url, webDestination.headers)
            currentDestination = webDestination
        }
    }

    fun reloadDestination() {
        val pendingDestination = pendingDestination
        val currentDestination = currentDestination
        // Example: current url a and pending url b loads b and clears pending; a null pending, or
        // one with url a, reloads the page and keeps pending. If pending has a new url but the
        // current id, loadDestination skips it while pending is still cleared.
        if (pendingDestination != null && currentDestination?.url != pendingDestination.url) {
            loadDestination(pendingDestination)
            this.pendingDestination = null
        } else {
            viewBinding.webView.reload()
        }
    }

    fun setWebDestinationForRefresh(webDestination: WebDestination?) {
        // Equal urls, including both null, leave the existing pending destination in place.
        if (pendingDestination?.url == webDestination?.url) {
            return
        }
        pendingDestination = webDestination
    }

    fun setErrorState(error: Boolean) {
        // The flag acts as a loading state: true shows the web view and progress; false hides
        // progress and shows the web view or the error view depending on hasError.
        if (error) {
            viewBinding.webView.visibility = VISIBLE
            viewBinding.errorView.visibility = GONE
            viewBinding.progressBar.show()
        } else {
            viewBinding.webView.visibility = if (hasError) GONE else VISIBLE
            viewBinding.errorView.visibility = if (hasError) VISIBLE else GONE
            viewBinding.progressBar.hide()
        }
    }

    fun setRefreshLayoutActivated(isActivated: Boolean) {
        refreshLayoutActivated = isActivated
        // Applied only while scrolled to the top; otherwise only the stored flag changes.
        if (viewBinding.webView.scrollY == 0) {
            viewBinding.swipeRefresh.isEnabled = isActivated
        }
    }

    @Keep
    class JavascriptInterface(private val callback: (String) -> Unit) {
        @android.webkit.JavascriptInterface
        fun postMessage(data: String) {
            callback(data)
        }
    }

    interface OnJavascriptInterfaceListener {
        fun onJavaScriptMessage(message: String)
    }

    interface OnUnhandledJavascriptFuncTypeListener {
        fun invoke()
    }

    interface OnUnhandledUrlListener {
        fun onUnhandledUrl(url: String)
    }

    interface OnFullScreenViewListener {
        fun onEnterFullScreen()
        fun onExitFullScreen()
    }

    interface OnJsDialogListener {
        fun onJsAlert(message: String, result: JsResult): Boolean
        fun onJsConfirm(message: String, result: JsResult): Boolean
    }

    data class WebViewErrorException(
        override val message: String
    ) : RuntimeException(message)

    data class WebViewHttpErrorException(
        override val message: String
    ) : RuntimeException(message)

    /**
     * Builds three lines, url, errorCode and description, each shown as null when absent, for
     * example "errorCode : null".
     */
    fun buildErrorMessage(
        url: String?,
        errorCode: Int?,
        description: CharSequence?
    ): String {
        val sb = StringBuilder()
        sb.append("url : $url")
        sb.appendLine()
        sb.append("errorCode : $errorCode")
        sb.appendLine()
        sb.append("description : $description")
        return sb.toString()
    }
}
