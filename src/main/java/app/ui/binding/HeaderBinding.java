/*
 * Abstract binding for a header made of a nested RecyclerListBinding5 toolbar and a title text,
 * with a ContentTitledModel view model field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ContentTitledModel;

public abstract class HeaderBinding extends ViewDataBinding {

    public static final int UNSET = 0;

    public ContentTitledModel viewModel;

    @NonNull
    public final RecyclerListBinding5 toolbar;

    @NonNull
    public final TextView titleText;

    public HeaderBinding(Object _bindingComponent, View _root, RecyclerListBinding5 toolbar, TextView titleText) {
        // Reserves one observable local field slot for subclasses.
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

}
