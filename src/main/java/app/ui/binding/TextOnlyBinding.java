/*
 * Abstract data binding with a single TextView and a ClickableItem view model field, tracking no
 * observable local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ClickableItem;

public abstract class TextOnlyBinding extends ViewDataBinding {
    public static final int defaultFlag = 0;

    @NonNull
    public final TextView text;

    /**
     * Public and not set here; generated subclasses write it when binding.
     */
    public ClickableItem viewModel;

    public TextOnlyBinding(Object componentBinding, View root, TextView text) {
        super(componentBinding, root, 0);
        this.text = text;
    }
}
