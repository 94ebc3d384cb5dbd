/*
 * Holds an image and a title under a RoundedConstraintLayout root with no factory of its own, so
 * the caller finds the three views and passes them in; getRoot returns that rounded root as a
 * plain View.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RoundedImageTextBinding implements ViewBinding {

    @NonNull
    public final RoundedConstraintLayout root;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView title;

    public RoundedImageTextBinding(
        @NonNull final RoundedConstraintLayout root,
        @NonNull final AppCompatImageView image,
        @NonNull final AppCompatTextView title
    ) {
        this.root = root;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
