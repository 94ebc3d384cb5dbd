package app.ui.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

/**
 * Same shape as RecyclerRefreshBinding2, with an image list and an error-state include; fields are
 * final and set by the constructor.
 */
public final class RecyclerRefreshListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView imageList;

    @NonNull
    public final NestedSwipeRefreshLayout swipeLayout;

    /**
     * Nested binding for the error state; its root view lives inside this layout.
     */
    @NonNull
    public final ImageButtonTextBinding errorLayout;

    public RecyclerRefreshListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView imageList, @NonNull NestedSwipeRefreshLayout swipeLayout,
            @NonNull ImageButtonTextBinding errorLayout) {
        this.rootView = rootView;
        this.imageList = imageList;
        this.swipeLayout = swipeLayout;
        this.errorLayout = errorLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
