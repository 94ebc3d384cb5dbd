package app.binding8;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a product action bar: left and right buttons with a button container.
 */
public final class ProductActionsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageButton leftButton;
    @NonNull
    public final AppCompatImageButton rightButton;
    @NonNull
    public final LinearLayout buttonContainer;

    /**
     * Each view is required and stored as given.
     */
    public ProductActionsBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageButton leftButton, @NonNull AppCompatImageButton rightButton, @NonNull LinearLayout buttonContainer) {
        this.root = root;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.buttonContainer = buttonContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
