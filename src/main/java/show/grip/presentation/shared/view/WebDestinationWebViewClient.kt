/*
 * Extends the purchase web view client to serve a WebDestinationWebView. Load errors are logged,
 * HTTP errors on the main document mark the view as failed, and finished pages report a title and
 * stop the pull-to-refresh spinner. Every piece of state it touches (hasError, setErrorState,
 * listeners, binding) lives on the wrapped view.
 */
package show.grip.presentation.shared.view

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import timber.log.Timber
import app.dialog3.PurchaseWebViewClient

class WebDestinationWebViewClient(
    private val webView: WebDestinationWebView,
    unhandledUrlHandler: UnhandledUrlHandler
) : PurchaseWebViewClient(unhandledUrlHandler) {

    override fun onReceivedError(
        view: WebView,
        req: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Both error callbacks, this one and the deprecated overload, end in logWebError. The url,
        // code or description can be null when the platform passes no request or error.
        logWebError(req?.url?.toString(), error?.errorCode, error?.description)
    }

    @Suppress("deprecation")
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        logWebError(failingUrl, errorCode, description)
    }

    private fun logWebError(url: String?, errorCode: Int?, errorString: CharSequence?) {
        Timber.tag("WebDestinationWebView").e(
            WebDestinationWebView.WebViewErrorException(
                webView.buildErrorMessage(
                    url, errorCode, errorString
                )
            )
        )
    }

    override fun onPageCommitVisible(view: WebView, url: String) {
        // An HTTP error on the main document sets hasError first, so a later commit skips this
        // call.
        if (!webView.hasError) {
            webView.setErrorState(false)
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        // A page without its own title reports its url as the title
        val title = view.title?.takeUnless { url.contains(it) }.orEmpty()
        // The listener gets an empty string when the title is null or is contained in the url.
        webView.onWebTitleListener?.onWebTitle(title)
        webView.viewBinding.swipeRefresh.isRefreshing = false
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)

        // Only the main document counts, so the view's url must equal the request url. With a null
        // request, the right side is the string "null".
        if (view?.url == request?.url.toString()) {
            webView.hasError = true // 각각의 리소스 요청(script, img 등)에 대한 에러는 처리하지 않음
            webView.setErrorState(false)

            Timber.tag("WebDestinationWebView")
                .e(
                    WebDestinationWebView.WebViewHttpErrorException(
                        buildString {
                            appendLine("url : ${request?.url}")
                            appendLine("statusCode : ${errorResponse?.statusCode}")
                            append("reason : ${errorResponse?.reasonPhrase}")
                        }
                    )
                )
        }
    }
}
