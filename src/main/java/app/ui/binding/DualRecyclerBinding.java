/*
 * Holds two RecyclerView references and a ContentCommentModel field for a data-binding layout, and
 * leaves all binding work to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.ContentCommentModel;

/**
 * Abstract binding for layouts containing two {@link RecyclerView} instances bound to a
 * {@link ContentCommentModel} model.
 */
public abstract class DualRecyclerBinding extends ViewDataBinding {
    @NonNull public final RecyclerView recyclerView1;
    @NonNull public final RecyclerView recyclerView2;
    public ContentCommentModel model;

    public DualRecyclerBinding(Object obj, View view, RecyclerView recyclerView1, RecyclerView recyclerView2) {
        // Reserves zero local-field slots, so this base observes no LiveData of its own.
        super(obj, view, 0);
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
    }

    /**
     * It is assigned in the static block rather than in its declaration, so it is not a
     * compile-time constant and callers read it at run time.
     */
    public static final int LAYOUT_VARIANT;

    static {
        LAYOUT_VARIANT = 0;
    }
}
