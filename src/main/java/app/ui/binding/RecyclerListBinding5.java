package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.ArrayListHolder;

/**
 * Abstract binding for layouts containing a single {@link RecyclerView} bound to an
 * {@link ArrayListHolder} model.
 * <p>
 * Concrete subclasses implement {@link #setModel(ArrayListHolder)} to bind the model.
 */
public abstract class RecyclerListBinding5 extends ViewDataBinding {
    @NonNull public final RecyclerView recyclerView;
    public ArrayListHolder model;

    public RecyclerListBinding5(Object obj, View view, RecyclerView recyclerView) {
        // The 0 is the number of observable local fields passed to ViewDataBinding.
        super(obj, view, 0);
        this.recyclerView = recyclerView;
    }
    public abstract void setModel(ArrayListHolder newValue);
}
