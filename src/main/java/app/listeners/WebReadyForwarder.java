package app.listeners;

import show.grip.presentation.shared.view.WebDestinationWebView;

public final class WebReadyForwarder implements WebDestinationWebView.ReadyListener {
    public final WebReadyCallback callback;

    public interface WebReadyCallback {
        void onWebReady();
    }

    public WebReadyForwarder(WebReadyCallback webReadyCallback, int id) {
        this.callback = webReadyCallback;
    }
}
