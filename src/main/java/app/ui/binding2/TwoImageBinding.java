/*
 * Holds two AppCompatImageViews under a ConstraintLayout root, with no factory, so the caller
 * looks up and passes all three views.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView leftImage;

    @NonNull
    public final AppCompatImageView rightImage;

    /**
     * leftImage and rightImage share a type, so swapping the two arguments still compiles and
     * binds them the other way round.
     */
    public TwoImageBinding(
        @NonNull final ConstraintLayout root,
        @NonNull final AppCompatImageView leftImage,
        @NonNull final AppCompatImageView rightImage
    ) {
        this.root = root;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
