/*
 * Abstract binding for a single TextView and a TextHolder model. inflate builds the concrete
 * SingleTextBinding3 for the card item layout by hand.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import show.grip.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.TextHolder;

/**
 * A binding class.
 */
public abstract class TitleTextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final TextView textView;

    public TextHolder viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public TitleTextBinding(Object bindingComponent, View root, TextView view) {
        super(bindingComponent, root, 0);
        this.textView = view;
    }

    /**
     * Inflates card_item_text_view and binds it as the data-binding mapper does (SingleTextBinding3).
     */
    @NonNull
    public static TitleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added manually, so setup is the same either
        // way. parent must not be null when attachToParent is true.
        View view = inflater.inflate(R.layout.card_item_text_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Two slots are mapped: slot 0 is the root ConstraintLayout and slot 1 the TextView.
        Object[] views = ViewDataBinding.mapBindings(null, view, 2, null, null);
        SingleTextBinding3 binding = new SingleTextBinding3(null, view, (TextView) views[1]);
        // Every flag is set so the first pass treats all parts as dirty.
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.textView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
