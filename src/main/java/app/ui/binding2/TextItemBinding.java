/*
 * Holds final references to a ConstraintLayout root and one AppCompatTextView. There is no bind
 * method, so callers construct it directly, and getRoot returns the root passed in.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatTextView text;

    public TextItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView text) {
        this.root = root;
        this.text = text;
    }

    @Override @NonNull public View getRoot() {return root;}
}
