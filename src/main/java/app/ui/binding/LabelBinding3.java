/*
 * Abstract binding for a labelled ConstraintLayout whose text comes from an ErrorModel, which
 * subclasses set through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import errors.ErrorModel;

/**
 *  DataBinding class for displaying a text to the user, bound to an [ErrorModel]
 * */
public abstract class LabelBinding3 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView labelView;

    public ErrorModel viewModel;

    public LabelBinding3(Object component, View view, ConstraintLayout rootLayout, TextView labelView) {
        // Reserves 1 observable field for subclass LiveData registration.
        super(component, view, 1);
        this.rootLayout = rootLayout;
        this.labelView = labelView;
    }

    public abstract void setViewModel(ErrorModel errorModel);
}
