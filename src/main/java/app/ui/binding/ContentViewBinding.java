package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A plain view holder with no data binding. The views are passed in already found and are kept as
 * they are.
 */
public final class ContentViewBinding implements androidx.viewbinding.ViewBinding {

    @NonNull public final View root;

    @NonNull public final ContentLoadingProgressBar progressBar;

    @NonNull public final ConstraintLayout contentLayout;

    @NonNull public final FrameLayout container;

    @NonNull public final SwipeRefreshLayout swipeRefresh;

    @NonNull public final WebView webView;

    /**
     * refreshButton is taken but not stored, so callers cannot reach it through this object.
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
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root given to the constructor, which is not necessarily one of the typed
        // views.
        return root;
    }
}
