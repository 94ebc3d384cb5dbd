package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ItemViewModel2;

/**
 * Base binding with two bound views, an ItemViewModel2 variable and no observed fields; the 0
 * passed to super is the count of local observable fields.
 */
public abstract class FormBinding3 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    @NonNull
    public final AppCompatButton actionButton;
    public ItemViewModel2 mViewModel;
    @NonNull
    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public FormBinding3(Object obj, View view, TextView textView, AppCompatButton appCompatButton) {
        super(obj, view, 0);
        this.titleView = textView;
        this.actionButton = appCompatButton;
    }

    public abstract void setViewModel(ItemViewModel2 viewModel);
}
