/*
 * Binds the user_shorts_list_view layout, a ConstraintLayout root holding image_list, swipe_layout
 * and error_layout, with the last wrapped as an ImageButtonTextBinding. inflate creates the tree
 * and delegates to bind, which checks the three children in sequence and builds the instance only
 * when all of them are found.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import show.grip.R;

public final class RecyclerRefreshListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView imageList;

    @NonNull
    public final NestedSwipeRefreshLayout swipeLayout;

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

    @NonNull
    public static RecyclerRefreshListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the same pattern as the other inflate methods here: parent supplies layout params
        // and may be null only when attachToParent is false.
        View view = inflater.inflate(R.layout.user_shorts_list_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds an inflated user_shorts_list_view; a missing child is reported by its resource name.
     */
    @NonNull
    public static RecyclerRefreshListBinding bind(@NonNull View view) {
        // id always holds the id currently being looked up, so when the nested checks fall
        // through, the throw names the first one missing; with image_list present but swipe_layout
        // absent, id is R.id.swipe_layout at the throw.
        int id = R.id.image_list;
        RecyclerView imageList = ViewBindings.findChildViewById(view, id);
        if (imageList != null) {
            id = R.id.swipe_layout;
            NestedSwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(view, id);
            if (swipeLayout != null) {
                id = R.id.error_layout;
                View errorLayout = ViewBindings.findChildViewById(view, id);
                if (errorLayout != null) {
                    // The root cast runs only after all three lookups succeed; a root that is not
                    // a ConstraintLayout throws ClassCastException here rather than the
                    // missing-view error.
                    return new RecyclerRefreshListBinding((ConstraintLayout) view, imageList, swipeLayout, ImageButtonTextBinding.bind(errorLayout));
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
