/*
 * Serves as the destination listener of WebDestinationWebView, keeping the supplied callback in a
 * public final field set by the constructor.
 */
package app.listeners;

import show.grip.presentation.shared.view.WebDestinationWebView;

public final class WebDestinationForwarder implements WebDestinationWebView.DestinationListener {
    public final WebDestinationCallback callback;

    public interface WebDestinationCallback {
    }

    public WebDestinationForwarder(WebDestinationCallback webDestinationCallback) {
        this.callback = webDestinationCallback;
    }
}
