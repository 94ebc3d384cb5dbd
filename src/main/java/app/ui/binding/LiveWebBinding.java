/*
 * Holds direct references to a constraint layout root, a content-loading progress bar and a web
 * view, with no data variables or dirty tracking. getRoot() returns the layout passed to the
 * constructor, and callers drive the progress bar and web view themselves.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import live.grip.presentation.web.view.GripLiveWebView;

import androidx.viewbinding.ViewBinding;

public final class LiveWebBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final GripLiveWebView webView;

    public LiveWebBinding(@NonNull ConstraintLayout root,
                          @NonNull ContentLoadingProgressBar progressBar,
                          @NonNull GripLiveWebView webView) {
        this.root = root;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
