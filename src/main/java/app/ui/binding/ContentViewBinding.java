/*
 * Holds typed references to the views of the web destination layout. inflate adds that layout's
 * views straight into the given parent and then finds each one by id inside it, so parent doubles
 * as the root returned by getRoot. The constructor fills nine fields from seven views, so some
 * fields share a view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import show.grip.R;

public final class ContentViewBinding implements androidx.viewbinding.ViewBinding {

    @NonNull public final View root;

    @NonNull public final ContentLoadingProgressBar progressBar;

    @NonNull public final ConstraintLayout contentLayout;

    @NonNull public final FrameLayout container;

    @NonNull public final SwipeRefreshLayout swipeRefresh;

    @NonNull public final WebView webView;

    /** The load error view (contentLayout), its retry button and the full-screen video host (container). */
    @NonNull public final ConstraintLayout errorView;

    @NonNull public final AppCompatButton btnRetry;

    @NonNull public final FrameLayout fullScreenView;

    /**
     * The third argument is stored in both contentLayout and errorView, and the fourth in both
     * container and fullScreenView; inflate passes the views with ids web_error_view and
     * web_full_screen_view in those places, and refreshButton ends up in btnRetry.
     */
    public ContentViewBinding(@NonNull View root, @NonNull ContentLoadingProgressBar progressBar,
        @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout container,
        @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatButton refreshButton,
        @NonNull WebView webView) {
        this.root = root;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.container = container;
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
        this.errorView = contentLayout;
        this.btnRetry = refreshButton;
        this.fullScreenView = container;
    }

    /** Inflates view_web_destination into parent (a merge layout) and binds its views. */
    @NonNull
    public static ContentViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a non-null parent, this two-argument inflate attaches the inflated views to parent,
        // which is why every lookup that follows searches parent instead of a returned view.
        inflater.inflate(R.layout.view_web_destination, parent);
        return new ContentViewBinding(parent, parent.findViewById(R.id.web_progress_bar),
            parent.findViewById(R.id.web_error_view), parent.findViewById(R.id.web_full_screen_view),
            parent.findViewById(R.id.web_swipe_refresh), parent.findViewById(R.id.web_btn_retry),
            parent.findViewById(R.id.web_view));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
