/*
 * Plain view binding, with no observers or rebinds, that holds a ConstraintLayout and an action
 * button; getRoot returns the layout so callers can attach it as the inflated view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonBarBinding3 implements ViewBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ButtonBarBinding3(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatButton appCompatButton) {
        this.rootLayout = constraintLayout;
        this.actionButton = appCompatButton;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
