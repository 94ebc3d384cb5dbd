/*
 * View binding for a ConstraintLayout root holding one title text view. It only stores the two
 * views given to its constructor and returns the root from getRoot.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView title;

    public ConstraintRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title) {
        this.root = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
