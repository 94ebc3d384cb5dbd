/*
 * Swaps a web view's page for a full-screen custom view and back again. Entering full screen hides
 * the page, saves its scroll offset in errorCode and adds the custom view to a container. Leaving
 * full screen undoes these steps. Each direction also sets isPageLoading and tells the optional
 * full-screen listener.
 */
package app.ui.callbacks

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.dialog3.PurchaseWebChromeClient
import show.grip.presentation.shared.view.WebDestinationWebView

class FullScreenCallback(private val webView: WebDestinationWebView) :
    PurchaseWebChromeClient.CustomViewListener {

    override fun onHideCustomView() {
        // Leaving full screen clears the flag set on entry.
        webView.isPageLoading = false
        val listener = webView.onFullScreenViewListener
        if (listener != null) {
            listener.onExitFullScreen()
        }

        val binding = webView.viewBinding
        val pageView = binding.webView
        pageView.visibility = View.VISIBLE
        // The restore runnable is posted 200 ms after the page is made visible again; it is given
        // the binding and the web view.
        webView.postDelayed(ScrollRestoreRunnable(binding, webView), 200L)
        val fullScreenView = binding.fullScreenView
        fullScreenView.visibility = View.GONE
        // Removing the custom view lets the next onShowCustomView add a fresh one into an empty
        // container.
        fullScreenView.removeAllViews()
    }

    override fun onShowCustomView(view: View) {
        webView.isPageLoading = true
        val listener = webView.onFullScreenViewListener
        if (listener != null) {
            listener.onEnterFullScreen()
        }
        val binding = webView.viewBinding
        val pageView = binding.webView
        pageView.isGone = true
        // The scroll offset is saved before the page is hidden, for use when it comes back.
        webView.errorCode = pageView.scrollY
        val fullScreenView = binding.fullScreenView
        fullScreenView.isVisible = true
        fullScreenView.addView(view)
    }
}
