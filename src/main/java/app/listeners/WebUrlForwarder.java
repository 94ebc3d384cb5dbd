/*
 * Serves as the unhandled URL listener of WebViewBindingAdapter, holding a WebUrlCallback that
 * takes one string and is set by the constructor.
 */
package app.listeners;

import app.binding6.WebViewBindingAdapter;

public final class WebUrlForwarder implements WebViewBindingAdapter.UnhandledUrlListener {
    public final WebUrlCallback callback;

    public interface WebUrlCallback {
        void onWebUrlChanged(String str);
    }

    public WebUrlForwarder(WebUrlCallback webUrlCallback, int id) {
        this.callback = webUrlCallback;
    }
}
