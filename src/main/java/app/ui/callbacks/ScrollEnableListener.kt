/*
 * Turns pull-to-refresh on only while the page is scrolled to the very top, and only when refresh
 * is activated for the web view.
 */
package app.ui.callbacks

import android.view.ViewTreeObserver
import show.grip.presentation.shared.view.WebDestinationWebView

class ScrollEnableListener(private val webView: WebDestinationWebView) :
    ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        // When refresh is not activated, the swipe layout's enabled state is left as it is.
        if (webView.refreshLayoutActivated) {
            val binding = webView.viewBinding
            val atTop = binding.webView.scrollY == 0
            // scrollY 0 enables refresh, and any other value such as 120 disables it.
            binding.swipeRefresh.isEnabled = atTop
        }
    }
}
