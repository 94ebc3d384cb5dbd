/*
 * Inflates a list screen layout or adopts an existing tree, finds a back button, loading bar, list
 * and refresh container by id, and wraps them with the ConstraintLayout root. inflate always ends
 * in bind, so both paths share one check and one failure mode.
 */
package app.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;
import show.grip.R;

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
     * The first parameter is backButton, not root. bind follows this order, so a change here must
     * be mirrored there.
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

    @NonNull
    public static ProductListRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding by hand means bind always receives the inflated root; a
        // null parent with attachToParent true throws on addView.
        View root = inflater.inflate(R.layout.popular_content_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductListRefreshBinding bind(@NonNull View rootView) {
        AppCompatImageButton backButton = rootView.findViewById(R.id.backButton);
        ContentLoadingProgressBar loadingBar = rootView.findViewById(R.id.loadingBar);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        NestedSwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // One combined test means the error names only the layout, not which of the four ids was
        // missing.
        if (backButton == null || loadingBar == null || recyclerView == null || refreshLayout == null) {
            throw new NullPointerException("Missing required view in popular_content_list_fragment");
        }
        // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
        // another type.
        return new ProductListRefreshBinding(backButton, (ConstraintLayout) rootView, loadingBar, recyclerView, refreshLayout);
    }
}
