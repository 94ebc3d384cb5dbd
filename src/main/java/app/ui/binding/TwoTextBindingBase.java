/*
 * Abstract data-binding base for a layout with two AppCompatTextViews. It holds those views and a
 * ContentKeyValueModel field for subclasses, and the 0 passed to the superclass means no local
 * fields are observed.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model4.ContentKeyValueModel;

public abstract class TwoTextBindingBase extends ViewDataBinding {
    public static final int defaultIndex;
    public ContentKeyValueModel viewModel;
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;

    static {
        defaultIndex = 0;
    }

    public TwoTextBindingBase(Object viewModelComponent, View root, AppCompatTextView primaryText,
            AppCompatTextView secondaryText) {
        super(viewModelComponent, root, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
