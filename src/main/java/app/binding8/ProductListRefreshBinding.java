package app.binding8;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

/**
 * Same views as ProductListBinding, but the recycler is stored before the refresh layout.
 */
public final class ProductListRefreshBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final ContentLoadingProgressBar loadingBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedSwipeRefreshLayout refreshLayout;

    /**
     * The back button comes first here as well, ahead of the root layout.
     */
    public ProductListRefreshBinding(@NonNull AppCompatImageButton backButton, @NonNull ConstraintLayout root, @NonNull ContentLoadingProgressBar loadingBar, @NonNull RecyclerView recyclerView, @NonNull NestedSwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.backButton = backButton;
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
