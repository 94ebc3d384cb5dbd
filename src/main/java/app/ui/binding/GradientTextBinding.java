package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import show.grip.presentation.beltefen.enroll.recommend.view.GradientBorderTextView;

/**
 * View holder with no data binding. Both views are non-null and come from the caller.
 */
public final class GradientTextBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final GradientBorderTextView label;

    public GradientTextBinding(@NonNull ConstraintLayout constraintLayout, @NonNull GradientBorderTextView gradientBorderTextView) {
        this.rootView = constraintLayout;
        this.label = gradientBorderTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout passed to the constructor.
        return this.rootView;
    }

}
