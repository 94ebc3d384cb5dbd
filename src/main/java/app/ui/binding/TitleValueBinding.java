package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.StatusViewModel;

/**
 * Abstract binding for a title and value layout.  Holders can call
 * {@link #setModel(StatusViewModel)} to bind a specific
 * {@link StatusViewModel} implementation for the views.
 */
public abstract class TitleValueBinding extends ViewDataBinding {
    @NonNull public final AppCompatTextView titleView;
    @NonNull public final TextView valueView;
    public StatusViewModel model;

    public TitleValueBinding(Object obj, View view, AppCompatTextView titleView, TextView valueView) {
        // Seven observable local fields are reserved, so a subclass can watch up to seven LiveData
        // or observables.
        super(obj, view, 7);
        this.titleView = titleView;
        this.valueView = valueView;
    }
    public abstract void setModel(StatusViewModel newValue);
}
