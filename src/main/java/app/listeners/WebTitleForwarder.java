/*
 * Relays messages that a web page's script sends through the javascript interface listener to a
 * WebTitleCallback.
 */
package app.listeners;

import androidx.annotation.NonNull;

import show.grip.presentation.shared.view.WebDestinationWebView;

public final class WebTitleForwarder implements WebDestinationWebView.OnJavascriptInterfaceListener {
    public final WebTitleCallback callback;

    public interface WebTitleCallback {
        void onWebTitleChanged(String str);
    }

    public WebTitleForwarder(WebTitleCallback webTitleCallback, int id) {
        this.callback = webTitleCallback;
    }

    /** A message the page's script sent through the app's javascript interface. */
    @Override
    public void onJavaScriptMessage(@NonNull String message) {
        // The message goes to onWebTitleChanged as is, with no parsing or checks, so the callback
        // receives the raw text.
        this.callback.onWebTitleChanged(message);
    }
}
