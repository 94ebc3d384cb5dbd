package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one item layout; every field is assigned once in the constructor and getRoot
 * returns the root layout.
 */
public final class ConstraintItemBinding implements ViewBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    public ConstraintItemBinding(
            @NonNull ConstraintLayout rootView, @NonNull TextView titleView,
            @NonNull ImageView iconView, @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout contentLayout2, @NonNull TextView subtitleView) {
        this.rootLayout = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        // The contentLayout parameter goes unused; this field is taken from contentLayout2, so
        // argument order decides which layout it refers to.
        this.contentLayout = contentLayout2;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the layout passed as rootView.
        return this.rootLayout;
    }
}
