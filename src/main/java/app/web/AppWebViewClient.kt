/*
 * Reacts to WebView page events for the hosting screen. It reports load start, load finish and
 * critical errors to pageListener, and it injects a safe-area top inset as CSS when a page becomes
 * visible. When a page finishes, it switches the window between full-screen and normal layout. The
 * window, dimensionsProvider and pageListener are set from outside, and each step that uses one is
 * skipped while it is null.
 */
package app.web

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.Window
import android.view.WindowManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.browser.BrowserPresenter
import app.common2.setPaddingBottom
import app.convert.readInt
import app.fullscreen.FullScreenHelper
import app.index.IndexedItem
import androidx.core.view.WindowCompat as WindowInsetsHelper
import app.layout.LayoutNode.Root as RootNode
import app.layout.CssDeclaration.SafeAreaTop as SafeAreaTopDeclaration
import event.PageListener
import timber.log.Timber as Logger
import app.style.StyleInjector
import kotlin.math.ceil

class AppWebViewClient(val context: Context) : WebViewClient() {

    val styleInjector = StyleInjector()
    val errorChecker = GripWebErrorChecker()

    var dimensionsProvider: IndexedItem? = null
    var window: Window? = null

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        val errorCode = error.errorCode
        val url = request.url?.toString()
        Logger.tag("WebViewClient").e("onReceivedError code=$errorCode, url=$url")

        // GripWebErrorChecker decides which errors matter; non-critical ones are only logged.
        if (!errorChecker.isCriticalError(errorCode, url)) return

        pageListener?.onCriticalError()
    }

    /**
     * Older WebView versions call this overload with raw values; it applies the same logging and
     * critical-error check as the request-based one.
     */
    @Deprecated("Deprecated in Java")
    override fun onReceivedError(
        webView: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        Logger.tag("WebViewClient").e("onReceivedError code=$errorCode, url=$failingUrl")
        if (!errorChecker.isCriticalError(errorCode, failingUrl)) return
        pageListener?.onCriticalError()
    }

    var pageListener: PageListener? = null

    override fun doUpdateVisitedHistory(
        view: WebView?,
        url: String?,
        isReload: Boolean
    ) {
        // Only a visit to BrowserPresenter.clearUrl clears history, so back navigation cannot
        // return to pages loaded before it.
        if (url != BrowserPresenter.clearUrl) return
        view?.clearHistory()
    }

    override fun onPageCommitVisible(view: WebView, url: String) {
        Logger.tag("WebViewClient").i("onPageCommitVisible url=$url")
        // The stored inset is in device pixels while CSS uses density-independent pixels, so it is
        // divided by density and rounded up. For example, 100 px at density 2.75 gives 36.36,
        // which ceil makes 37.
        val scale = view.resources.displayMetrics.density
        val safeAreaTop = dimensionsProvider?.index.readInt()
        val insetTopInCssPx = ceil((safeAreaTop.toFloat() / scale).toDouble()).toFloat()
        val pseudoClassSelectors = setOf(RootNode(SafeAreaTopDeclaration(insetTopInCssPx.toInt())))

        styleInjector.inject(pseudoClassSelectors, view)
    }

    override fun onPageFinished(view: WebView, url: String) {
        Logger.tag("WebViewClient").i("onPageFinished url=$url")
        val window = window
        if (window != null) {
            val authority = Uri.parse(url).authority.orEmpty()
            // Pages whose host contains stream.example go full screen. Any other host undoes that
            // by clearing FLAG_LAYOUT_NO_LIMITS, fitting the decor to system windows again and
            // removing bottom padding.
            if (authority.contains("stream.example")) {
                Logger.tag("WebViewClient").i("adjustFullScreen apply")
                FullScreenHelper.applyFullScreen(window)
            } else {
                Logger.tag("WebViewClient").i("adjustFullScreen reset")
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                WindowInsetsHelper.setDecorFitsSystemWindows(window, true)
                val decorView = window.decorView
                decorView.setPaddingBottom(0)
            }
        }
        pageListener?.onLoadFinished()
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        Logger.tag("WebViewClient").i("onPageStarted url=$url")
        pageListener?.onLoadStarted()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A null request returns false, so the WebView loads it itself.
        val uri = request?.url ?: return false
        if (uri.scheme != "mailto") return false
        try {
            val intent = Intent(Intent.ACTION_SENDTO, uri)
            this.context.startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            Logger.tag("WebViewClient").e("shouldOverrideUrlLoading url=$uri")
            return false
        }
    }
}
