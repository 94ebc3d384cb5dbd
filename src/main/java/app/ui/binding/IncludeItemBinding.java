package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding holding five views. getRoot returns the ConstraintLayout passed in fourth.
 */
public final class IncludeItemBinding implements ViewBinding {

    /**
     * Main root container for the item layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Image view for displaying the leading icon or artwork.
     */
    @NonNull
    public final ImageView leadingImage;

    /**
     * Text view for displaying the primary item title.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Constraint layout for the content area.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Image view for displaying the trailing icon or button.
     */
    @NonNull
    public final ImageView trailingImage;

    /**
     * Constructor to initialize the view binding with all required UI elements.
     */
    public IncludeItemBinding(
            @NonNull ImageView imageView,
            @NonNull ImageView imageView2,
            @NonNull TextView textView,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout2
    ) {
        // The order of the parameters is not the order of the fields. The first ConstraintLayout
        // becomes the root and the second becomes the content area. Callers must pass them in this
        // order.
        this.rootLayout = constraintLayout;
        this.leadingImage = imageView;
        this.titleText = textView;
        this.contentLayout = constraintLayout2;
        // The second ImageView parameter becomes the trailing image.
        this.trailingImage = imageView2;
    }

    /**
     * Returns the root view of this binding.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
