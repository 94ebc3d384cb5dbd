/*
 * Wraps a layout whose root is itself a RecyclerView. inflate creates it, and bind casts the root
 * and stores it in both fields, so there is no child lookup and no null check.
 */
package app.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import show.grip.R;

public final class ProductRecyclerBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView secondaryRecyclerView;

    public ProductRecyclerBinding(@NonNull RecyclerView recyclerView, @NonNull RecyclerView secondaryRecyclerView) {
        this.recyclerView = recyclerView;
        this.secondaryRecyclerView = secondaryRecyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The list doubles as the root, so attaching getRoot places the list itself in the parent.
        return this.recyclerView;
    }

    @NonNull
    public static ProductRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.following_category_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductRecyclerBinding bind(@NonNull View rootView) {
        // The list is the layout's root, so both fields hold that one view.
        RecyclerView list = (RecyclerView) rootView;
        // The cast above throws ClassCastException for any other root type. Since both arguments
        // are one object, anything set through secondaryRecyclerView also affects recyclerView.
        return new ProductRecyclerBinding(list, list);
    }

}
