package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

/**
 * View binding holding a rounded container and a title inside a root ConstraintLayout. getRoot
 * returns the outer root, not the rounded layout.
 */
public final class RoundedTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RoundedConstraintLayout roundedLayout;
    @NonNull
    public final TextView titleView;

    public RoundedTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull RoundedConstraintLayout roundedLayout, @NonNull TextView titleView) {
        this.rootLayout = rootLayout;
        this.roundedLayout = roundedLayout;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
