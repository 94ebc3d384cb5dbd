/*
 * View binding for a ConstraintLayout that holds a close button, a confirm button and an image.
 * The caller passes in views it has already found, the class only stores them, and getRoot returns
 * the layout.
 */
package ui.binding2;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The constructor stores each view as given and checks none for null, so callers must keep to
     * these annotations.
     */
    @NonNull public final AppCompatImageButton closeButton;
    @NonNull public final AppCompatButton confirmButton;
    @NonNull public final ImageView image;

    public LayoutButtonsBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull AppCompatImageButton closeButton, @NonNull AppCompatButton confirmButton, @NonNull ImageView image) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.image = image;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
