/*
 * View binding without data binding that holds a root ConstraintLayout, a content-loading progress
 * bar and a web view. It exposes the root layout as its view and has no variables or rebinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import live.grip.presentation.web.view.GripLiveWebView;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("TypeMayBeWeakened")
public final class WebViewBinding2 implements ViewBinding {

    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final ContentLoadingProgressBar progressBar;
    @NonNull public final GripLiveWebView webView;

    public WebViewBinding2(@NonNull ConstraintLayout root, @NonNull ContentLoadingProgressBar progressBar, @NonNull GripLiveWebView webView) {
        this.rootLayout = root;
        this.progressBar = progressBar;
        this.webView = webView;
    }
    @Override
    @NonNull public final View getRoot() {
        // The layout passed to the constructor as root is returned unchanged.
        return rootLayout;
    }
}
