/*
 * View binding for a layout whose ConstraintLayout root holds one gradient-bordered text view;
 * inflate builds it and getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import show.grip.R;
import show.grip.presentation.beltefen.enroll.recommend.view.GradientBorderTextView;

public final class GradientTextBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final GradientBorderTextView label;

    public GradientTextBinding(@NonNull ConstraintLayout constraintLayout, @NonNull GradientBorderTextView gradientBorderTextView) {
        this.rootView = constraintLayout;
        this.label = gradientBorderTextView;
    }

    @NonNull
    public static GradientTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the parent only supplies layout parameters;
        // attaching, when asked for, happens below.
        View root = inflater.inflate(R.layout.flash_product_recommend_item_view, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a ConstraintLayout for this cast to succeed. The label is
        // looked up by id and passed on exactly as found.
        return new GradientTextBinding((ConstraintLayout) root, root.findViewById(R.id.label));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
