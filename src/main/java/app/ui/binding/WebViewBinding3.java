/*
 * Plain view-binding holder for a root ConstraintLayout with a web view, a progress bar and a
 * content view. It has no data, flags or listeners.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import live.grip.presentation.web.view.GripLiveWebView;

public final class WebViewBinding3 implements androidx.viewbinding.ViewBinding
{
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View contentView;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final GripLiveWebView webView;
    
    /**
     * Stores the four views given by the caller; nothing is looked up or inflated here.
     */
    public WebViewBinding3(@NonNull final ConstraintLayout rootView, @NonNull final View contentView, @NonNull final ContentLoadingProgressBar progressBar, @NonNull final GripLiveWebView webView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.progressBar = progressBar;
        this.webView = webView;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
