package show.grip.presentation.shared.view

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.dialog3.PurchaseWebChromeClient

/**
 * The web view's file chooser answer to its chrome client: hands the page's file request to the
 * view's [WebDestinationWebView.onShowFileChooserListener], which answers the callback later.
 */
class WebTitleCallback(private val view: WebDestinationWebView) : PurchaseWebChromeClient.FileChooserListener {
    override fun chooseFile(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri?>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        view.onShowFileChooserListener.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        return true
    }
}
