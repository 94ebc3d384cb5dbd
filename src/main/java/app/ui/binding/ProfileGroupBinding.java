/*
 * Base data binding for four DrawProfileView children and a Space, bound to a VisibilityState2
 * model that subclasses set in setModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.VisibilityState2;
import show.grip.presentation.shared.view.DrawProfileView;

public abstract class ProfileGroupBinding extends ViewDataBinding {

    @NonNull
    public final DrawProfileView profileOne;
    @NonNull
    public final DrawProfileView profileTwo;
    @NonNull
    public final DrawProfileView profileThree;
    @NonNull
    public final Space spacer;
    @NonNull
    public final DrawProfileView profileFour;
    /**
     * Public and non-final; the abstract setModel leaves it to subclasses how this is assigned and
     * when views are refreshed.
     */
    public VisibilityState2 model;

    public ProfileGroupBinding(final Object _bindingComponent, final View _root,
                               final DrawProfileView profileOne, final DrawProfileView profileTwo,
                               final DrawProfileView profileThree, final Space spacer,
                               final DrawProfileView profileFour) {
        // Fourteen observable local fields are reserved, so subclasses can track up to fourteen
        // observable values, each in its own slot.
        super(_bindingComponent, _root, 14);
        this.profileOne = profileOne;
        this.profileTwo = profileTwo;
        this.profileThree = profileThree;
        this.spacer = spacer;
        this.profileFour = profileFour;
    }

    public abstract void setModel(VisibilityState2 ViewModel);
}
