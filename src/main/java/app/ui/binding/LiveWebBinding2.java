/*
 * Plain view binding, not data binding, for a web screen. It holds the root layout, a loading
 * progress bar, an included ToolbarBinding and the web view, and has no variables or rebinding
 * logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import live.grip.presentation.web.view.GripLiveWebView;

import androidx.viewbinding.ViewBinding;

public final class LiveWebBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final GripLiveWebView webView;

    public LiveWebBinding2(@NonNull ConstraintLayout root,
                        @NonNull ContentLoadingProgressBar progressBar,
                        @NonNull ToolbarBinding toolbarBinding,
                        @NonNull GripLiveWebView webView)
    {
        this.root = root;
        this.progressBar = progressBar;
        this.toolbarBinding = toolbarBinding;
        this.webView = webView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout stored by the constructor as the screen's root view.
        return root;
    }
}
