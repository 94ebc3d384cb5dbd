package app.listeners;

import show.grip.presentation.shared.view.WebDestinationWebView;

public final class WebTitleForwarder implements WebDestinationWebView.TitleListener {
    public final WebTitleCallback callback;

    public interface WebTitleCallback {
        void onWebTitleChanged(String str);
    }

    public WebTitleForwarder(WebTitleCallback webTitleCallback, int id) {
        this.callback = webTitleCallback;
    }
}
