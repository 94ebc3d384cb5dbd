package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.PagedListState;

/**
 * Base binding for a list with two image views, driven by a PagedListState.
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
        // 7 observable field slots are reserved for the subclass.
        super(o, view, 7);
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.imageView2 = imageView2;
    }

    public PagedListState model;

    public static final int defaultTag = 0;

    /**
     * Subclasses store the model and request a rebind.
     */
    public abstract void setModel(final PagedListState pagedListState);
}
