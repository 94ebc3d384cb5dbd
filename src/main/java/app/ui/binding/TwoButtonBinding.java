/*
 * Holds a root ConstraintLayout and two AppCompatButton views as a ViewBinding, so callers reach
 * both buttons through fields and the whole layout through getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;

    public TwoButtonBinding(@NonNull final ConstraintLayout rootView, @NonNull final AppCompatButton firstButton, @NonNull final AppCompatButton secondButton) {
        super();
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the layout given to the constructor, typed as View to meet the ViewBinding
        // contract.
        return rootView;
    }

}
