/*
 * Wraps an existing ConstraintLayout that contains one AppCompatButton found by id. It offers bind
 * only and no inflate, so it is used on views that are already inflated, such as a nested footer.
 */
package app.ui.binding4;

import android.view.View;
import show.grip.R;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class OneButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatButton button;

    public OneButtonBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatButton appCompatButton) {
        this.root = constraintLayout;
        this.button = appCompatButton;
    }

    @NonNull
    public static OneButtonBinding bind(@NonNull View view) {
        int i = R.id.button;
        // The cast assumes the child with this id is an AppCompatButton; a view of another type
        // throws ClassCastException.
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            // The root is cast to ConstraintLayout, so any other root type fails here.
            return new OneButtonBinding((ConstraintLayout) view, button);
        }
        // Thrown with the button id's resource name when no child carries that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
