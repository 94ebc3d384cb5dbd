/*
 * Holds the five views of an input form row (a constraint layout root, an image button, a label,
 * an icon and an edit text) and a view model reference as an abstract data-binding base. The
 * binding work itself is left to a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.InputStateSource;

public abstract class FormBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageButton actionButton;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final EditText inputField;

    public InputStateSource viewModel;

    public FormBinding(Object _bindingComponent, View _root,
                       ConstraintLayout rootLayout, AppCompatImageButton actionButton,
                       TextView labelView, ImageView iconView, EditText inputField) {
        // Reserves three observable local-field slots in the base binding for whatever LiveData or
        // observables a subclass watches.
        super(_bindingComponent, _root, 3);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.labelView = labelView;
        this.iconView = iconView;
        this.inputField = inputField;
    }
}
