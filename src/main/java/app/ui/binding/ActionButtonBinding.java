/*
 * Holds a root ConstraintLayout and the one AppCompatButton inside it as a ViewBinding, so callers
 * reach the button through a field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ActionButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton actionButton;

    public ActionButtonBinding(@NonNull final ConstraintLayout rootView, @NonNull final AppCompatButton actionButton) {
        super();
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same layout passed to the constructor, so callers attach or inspect the
        // whole view through it.
        return rootView;
    }

}
