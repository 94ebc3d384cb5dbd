/*
 * Groups a RecyclerView, a NestedSwipeRefreshLayout and a nested ImageButtonTextBinding under one
 * ConstraintLayout root as final fields. Instances come only from the constructor, so callers find
 * and pass each view themselves; getRoot returns the root they passed.
 */
package app.ui.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

public final class RecyclerRefreshBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final NestedSwipeRefreshLayout swipeLayout;

    @NonNull
    public final ImageButtonTextBinding initializeLayout;

    public RecyclerRefreshBinding2(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView listView, @NonNull NestedSwipeRefreshLayout swipeLayout,
            @NonNull ImageButtonTextBinding initializeLayout) {
        this.rootView = rootView;
        this.listView = listView;
        this.swipeLayout = swipeLayout;
        this.initializeLayout = initializeLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
