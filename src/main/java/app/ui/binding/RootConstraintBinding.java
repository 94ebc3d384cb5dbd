/*
 * Wraps a single constraint layout as a view binding whose getRoot() returns that layout, with no
 * other views referenced.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RootConstraintBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    public RootConstraintBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override public final @NonNull View getRoot() {
        return root;
    }
}
