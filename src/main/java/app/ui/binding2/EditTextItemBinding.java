/*
 * Holds final references to a ConstraintLayout root and the EditText inside it. There is no bind
 * method, so callers build it from views they already found, and getRoot returns the root passed
 * in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class EditTextItemBinding implements ViewBinding {
    @NonNull public final EditText input;
    @NonNull public final ConstraintLayout root;

    public EditTextItemBinding(@NonNull ConstraintLayout root, @NonNull EditText input) {
        this.root = root;
        this.input = input;
    }

    @Override @NonNull public View getRoot() {return root;}
}
