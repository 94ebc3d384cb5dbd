package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import show.grip.R;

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

    /** Inflates view_hands_up_rank, the layout of HandsUpRankView. */
    @NonNull
    public static IncludeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_hands_up_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeItemBinding bind(@NonNull View rootView) {
        int id = R.id.leading_image;
        ImageView leadingImage = rootView.findViewById(id);
        if (leadingImage != null) {
            id = R.id.trailing_image;
            ImageView trailingImage = rootView.findViewById(id);
            if (trailingImage != null) {
                id = R.id.title_text;
                TextView titleText = rootView.findViewById(id);
                if (titleText != null) {
                    id = R.id.content_layout;
                    ConstraintLayout contentLayout = rootView.findViewById(id);
                    if (contentLayout != null) {
                        return new IncludeItemBinding(leadingImage, trailingImage, titleText,
                                (ConstraintLayout) rootView, contentLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
