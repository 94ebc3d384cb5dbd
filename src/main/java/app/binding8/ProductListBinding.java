/*
 * Holds a list screen's views: a ConstraintLayout root, a back button, a loading bar, a refresh
 * container and a list. The constructor stores them and getRoot returns the root; no lookup
 * happens here.
 */
package app.binding8;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

public final class ProductListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final ContentLoadingProgressBar loadingBar;
    @NonNull
    public final NestedSwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * backButton comes before root in the parameters, and recyclerView before refreshLayout,
     * unlike the field order. Match arguments to callers by parameter position, not by field
     * layout.
     */
    public ProductListBinding(@NonNull AppCompatImageButton backButton, @NonNull ConstraintLayout root, @NonNull ContentLoadingProgressBar loadingBar, @NonNull RecyclerView recyclerView, @NonNull NestedSwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.backButton = backButton;
        this.loadingBar = loadingBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
