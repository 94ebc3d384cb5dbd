package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import show.grip.presentation.shared.widget.FixedProgressBar;

/**
 * Plain view holder without data binding: a progress bar and an image inside a ConstraintLayout
 * root.
 */
public final class ProgressBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FixedProgressBar progressBar; @NonNull
    public final ImageView imageView;

    public ProgressBinding(@NonNull ConstraintLayout rootView, @NonNull FixedProgressBar progressBar,
                           @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public final @NonNull View getRoot() {
        // The root is the view passed in, unchanged.
        return rootView;
    }

}
