/*
 * Declares an abstract data binding for a primary and a secondary button inside top and bottom
 * layouts, driven by a ToggleActions state that subclasses store through setState.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ToggleActions;

public abstract class SettingsActionsBinding extends ViewDataBinding {

    public ToggleActions state;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    public SettingsActionsBinding(Object _bindingComponent, View _root,
        ConstraintLayout topLayout, ConstraintLayout bottomLayout, AppCompatButton primaryButton,
        AppCompatButton secondaryButton) {
        // 3 is the count of local observable fields given to ViewDataBinding, which is the number
        // of observer slots a subclass can register.
        super(_bindingComponent, _root, 3);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setState(ToggleActions state);
}
