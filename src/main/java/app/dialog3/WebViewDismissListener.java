/*
 * Destroys a given WebView when the dialog this listener is attached to is dismissed, so the
 * WebView lives no longer than that dialog.
 */
package app.dialog3;

import android.content.DialogInterface;
import android.webkit.WebView;

public final class WebViewDismissListener implements DialogInterface.OnDismissListener {

    /**
     * Set once at construction; after onDismiss has run, the platform forbids any further calls on
     * this WebView.
     */
    public final WebView webView;

    public WebViewDismissListener(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.webView.destroy();
    }
}
