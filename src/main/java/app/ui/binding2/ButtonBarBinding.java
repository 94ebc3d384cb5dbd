/*
 * Pairs a ConstraintLayout root with an AppCompatButton inside it and reports that root as the
 * binding's view; ListScreenBinding.bind builds one for its empty state from two views it has
 * already looked up and checked.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatButton button;

    public ButtonBarBinding(
        @NonNull final ConstraintLayout root,
        @NonNull final AppCompatButton button
    ) {
        this.root = root;
        this.button = button;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
