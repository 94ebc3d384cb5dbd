/*
 * View binding holding a constraint-layout root, a content-loading progress bar and a web view,
 * with getRoot returning that root; it is built directly through its constructor, which takes all
 * three views as non-null.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import live.grip.presentation.web.view.GripLiveWebView;

public final class WebViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final GripLiveWebView webView;

    public WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ContentLoadingProgressBar progressBar, @NonNull GripLiveWebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
