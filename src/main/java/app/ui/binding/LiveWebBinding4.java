/*
 * View binding holding a ConstraintLayout root with a content-loading progress bar and a custom
 * web view. It has no inflate method, so callers construct it from views they already hold, and
 * getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import live.grip.presentation.web.view.GripLiveWebView;

public final class LiveWebBinding4 implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final GripLiveWebView webView;

    public LiveWebBinding4(@NonNull ConstraintLayout constraintLayout, @NonNull ContentLoadingProgressBar contentLoadingProgressBar, @NonNull GripLiveWebView gripLiveWebView) {
        this.rootView = constraintLayout;
        this.progressBar = contentLoadingProgressBar;
        this.webView = gripLiveWebView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
