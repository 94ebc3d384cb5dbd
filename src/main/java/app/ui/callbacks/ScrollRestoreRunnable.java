/*
 * Runnable that sets the vertical scroll of the binding's web view to the value returned by
 * webView.getErrorCode().
 */
package app.ui.callbacks;

import app.ui.binding.ContentViewBinding;

import show.grip.presentation.shared.view.WebDestinationWebView;

public final class ScrollRestoreRunnable implements Runnable {
    public final ContentViewBinding binding;
    public final WebDestinationWebView webView;

    public ScrollRestoreRunnable(ContentViewBinding contentViewBinding, WebDestinationWebView webDestinationWebView) {
        this.binding = contentViewBinding;
        this.webView = webDestinationWebView;
    }

    @Override
    public final void run() {
        // The value is read from the stored web view and written to the binding's webView.
        this.binding.webView.setScrollY(this.webView.getErrorCode());
    }
}
