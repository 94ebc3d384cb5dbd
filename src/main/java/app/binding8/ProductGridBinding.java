/*
 * Holds a ConstraintLayout root with a loading bar, a list and a swipe-to-refresh container. The
 * constructor only stores the four views as given and getRoot returns the root, so no lookup or
 * check happens here.
 */
package app.binding8;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

public final class ProductGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ContentLoadingProgressBar loadingBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedSwipeRefreshLayout refreshLayout;

    /**
     * The four views are stored as passed; this type never checks them against a layout.
     */
    public ProductGridBinding(@NonNull ConstraintLayout root, @NonNull ContentLoadingProgressBar loadingBar, @NonNull RecyclerView recyclerView, @NonNull NestedSwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.loadingBar = loadingBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
