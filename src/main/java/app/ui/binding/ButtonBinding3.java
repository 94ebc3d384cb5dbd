/*
 * Abstract data-binding base that exposes one AppCompatButton and a ButtonViewModel field, and
 * leaves assigning and binding the view model to subclasses through setButtonViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ButtonViewModel;

/**
 * Data-Binding-Basisklasse – ButtonBinding3
 */
public abstract class ButtonBinding3 extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;

    public ButtonViewModel viewModel;

    public ButtonBinding3(Object component, View view, AppCompatButton actionButton) {
        // The third argument reserves two local observable slots for whatever LiveData or
        // observables subclasses register.
        super(component, view, 2);
        this.actionButton = actionButton;
    }

    public abstract void setButtonViewModel(ButtonViewModel viewModel);
}
