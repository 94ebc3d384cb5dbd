/*
 * Groups a ConstraintLayout bar with its previous and next image buttons into one binding that has
 * that layout as its root.
 */
package app.binding7;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageButton previousButton;
    @NonNull
    public final AppCompatImageButton nextButton;

    /**
     * This class has no bind method of its own. ListScreenBinding.bind builds it from the toolbar
     * and the two buttons it has already found.
     */
    public ImageButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton previousButton,
                               @NonNull AppCompatImageButton nextButton) {
        this.rootLayout = rootView;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
