package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.TextHolder;

/**
 * A binding class.
 */
public abstract class TitleTextBinding extends ViewDataBinding {

    /**
     * Always 0, fixed in the static block.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final TextView textView;

    public TextHolder viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Passes 0 observable slots; only the single text view is held.
     */
    public TitleTextBinding(Object bindingComponent, View root, TextView view) {
        super(bindingComponent, root, 0);
        this.textView = view;
    }
}
