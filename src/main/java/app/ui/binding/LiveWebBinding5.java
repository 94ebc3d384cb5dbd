/*
 * Plain view binding with no variables or rebinding, holding a web view and a progress bar
 * together with their ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import live.grip.presentation.web.view.GripLiveWebView;

public final class LiveWebBinding5 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final GripLiveWebView webView;

    public LiveWebBinding5(@NonNull ConstraintLayout rootView,
            @NonNull ContentLoadingProgressBar progressBar, @NonNull GripLiveWebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root passed to the constructor; no views are looked up here.
        return rootView;
    }

}
