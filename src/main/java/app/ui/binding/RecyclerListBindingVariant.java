package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.ClickableState;

/**
 * Abstract binding for layouts containing a single {@link RecyclerView} bound to a
 * {@link ClickableState} model.
 * <p>
 * Concrete subclasses implement {@link #setModel(ClickableState)} to bind the model.
 */
public abstract class RecyclerListBindingVariant extends ViewDataBinding {
    @NonNull public final RecyclerView recyclerView;
    public ClickableState model;

    public RecyclerListBindingVariant(Object obj, View view, RecyclerView recyclerView) {
        // One local field is reserved for observation, which is one more than the ArrayListHolder
        // variant reserves.
        super(obj, view, 1);
        this.recyclerView = recyclerView;
    }
    public abstract void setModel(ClickableState newValue);

    public static final int LAYOUT_VARIANT;

    static {
        LAYOUT_VARIANT = 0;
    }

    /** Inflates layout content_qn_a_view; its implementation is SearchItemBinding. */
    @androidx.annotation.NonNull
    public static RecyclerListBindingVariant inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.<RecyclerListBindingVariant>inflateInternal(inflater, show.grip.R.layout.content_qn_a_view, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
