package app.listeners;

import show.grip.presentation.shared.view.WebDestinationWebView;

public final class WebReadyForwarder implements WebDestinationWebView.OnUnhandledJavascriptFuncTypeListener {
    public final WebReadyCallback callback;

    public interface WebReadyCallback {
        void onWebReady();
    }

    public WebReadyForwarder(WebReadyCallback webReadyCallback, int id) {
        this.callback = webReadyCallback;
    }

    /** The page called a script function the app does not handle. */
    @Override
    public void invoke() {
        this.callback.onWebReady();
    }
}
