/*
 * Abstract data-binding base for the comment list layout. It exposes the layout's RecyclerView and
 * two image views and holds a ListUiState model that subclasses bind in setModel. Its inflate
 * returns the concrete ListItemBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import show.grip.R;
import ui.ListUiState;

/**
 * Base binding for a list with two image views, driven by a ListUiState.
 */
public abstract class CommentListBinding extends ViewDataBinding
{

    @NonNull
    public final ImageView imageView;
    
    @NonNull
    public final ImageView imageView2;
    
    @NonNull
    public final RecyclerView recyclerView;

    public CommentListBinding(final Object o, final View view, final RecyclerView recyclerView, final ImageView imageView, final ImageView imageView2) {
        // Reserves seven observable slots, indexed 0 to 6, where a subclass can register LiveData
        // or observables.
        super(o, view, 7);
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.imageView2 = imageView2;
    }

    public ListUiState model;

    public static final int defaultTag = 0;

    public abstract void setModel(final ListUiState pagedListState);

    /**
     * Inflates the comment list's layout (comment_list_view) and binds it.
     */
    @NonNull
    public static CommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is inflated against root for its layout params but is not attached here. The
        // view is added to root only when attachToRoot is true, and the binding is built with no
        // binding component.
        View view = inflater.inflate(R.layout.comment_list_view, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new ListItemBinding(null, view);
    }
}
