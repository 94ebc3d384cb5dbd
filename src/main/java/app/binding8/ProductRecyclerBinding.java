package app.binding8;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Two recycler views where the first one is itself the root, so this binding has no separate
 * container.
 */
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
        return this.recyclerView;
    }
}
