/*
 * Plain view binding holding a constraint root, a loading progress bar and a web view; it has no
 * variables or rebind logic, and getRoot returns the constraint layout.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import live.grip.presentation.web.view.GripLiveWebView;
import androidx.viewbinding.ViewBinding;

public final class LiveWebBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    
    @NonNull
    public final GripLiveWebView webView;
    

    public LiveWebBinding3(@NonNull ConstraintLayout root, @NonNull ContentLoadingProgressBar progressBar, @NonNull GripLiveWebView webView) {
        this.root = root;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final android.view.View getRoot() {
        return this.root;
    }
}
