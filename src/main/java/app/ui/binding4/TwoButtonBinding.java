/*
 * Wraps an existing ConstraintLayout that contains two AppCompatButtons found by id, in a fixed
 * order. bind looks up the first button, then the second, and throws on the first one missing.
 * There is no inflate, so this binding is built from a view that is already in a hierarchy, such
 * as a dialog footer.
 */
package app.ui.binding4;

import android.view.View;
import show.grip.R;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatButton firstButton;

    @NonNull
    public final AppCompatButton secondButton;

    public TwoButtonBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatButton appCompatButton, @NonNull AppCompatButton appCompatButton2) {
        this.root = constraintLayout;
        this.firstButton = appCompatButton;
        this.secondButton = appCompatButton2;
    }

    @NonNull
    public static TwoButtonBinding bind(@NonNull View view) {
        // i tracks the current lookup, so the error text names whichever button id was missing.
        int i = R.id.firstButton;
        AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(view, i);
        if (firstButton != null) {
            i = R.id.secondButton;
            // The second lookup runs only after the first succeeds, so if both buttons are
            // missing, only the first is reported.
            AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(view, i);
            if (secondButton != null) {
                // Both children are cast to AppCompatButton and the root to ConstraintLayout; a
                // mismatched type throws ClassCastException rather than the NullPointerException
                // below.
                return new TwoButtonBinding((ConstraintLayout) view, firstButton, secondButton);
            }
        }
        // For example, if the first button is present and the second is absent, the message
        // carries the second button's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
