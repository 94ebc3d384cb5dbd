/*
 * View binding for the title bar layout: a left button, a logo, a title, three right-hand buttons
 * each with a count text, and two dividers. inflate inflates title_bar_view and hands it to bind.
 * bind looks up each child by id in a fixed order and builds the holder only when all eleven are
 * found; otherwise it throws with the name of the first missing id. The root view itself must be a
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import show.grip.R;

/**
 * Plain view holder for the title bar layout, with no data binding or dirty flags; every
 * view is required to be non-null.
 */
public final class PlayerControlsBinding4 implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final View firstDivider;
    @NonNull
    public final ImageView logoImageView;
    @NonNull
    public final TextView right2Count;
    @NonNull
    public final TextView right3Count;
    @NonNull
    public final ImageButton right2Button;
    @NonNull
    public final ImageButton rightButton;
    @NonNull
    public final ImageButton leftButton;
    /**
     * The inflated layout root, returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final ImageButton right3Button;
    @NonNull
    public final TextView rightCount;
    @NonNull
    public final TextView titleTextView;

    /**
     * The parameter order differs from the field declaration order, so callers such as bind must
     * pass the views in this order.
     */
    public PlayerControlsBinding4(@NonNull ConstraintLayout rootView, @NonNull View firstDivider, @NonNull View secondDivider, @NonNull ImageButton leftButton, @NonNull ImageView logoImageView, @NonNull ImageButton rightButton, @NonNull TextView titleTextView, @NonNull ImageButton right2Button, @NonNull TextView rightCount, @NonNull ImageButton right3Button, @NonNull TextView right2Count, @NonNull TextView right3Count) {
        this.rootView = rootView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.leftButton = leftButton;
        this.logoImageView = logoImageView;
        this.rightButton = rightButton;
        this.titleTextView = titleTextView;
        this.right2Button = right2Button;
        this.rightCount = rightCount;
        this.right3Button = right3Button;
        this.right2Count = right2Count;
        this.right3Count = right3Count;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerControlsBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that attachToParent decides. When attachToParent is true,
        // parent must be non-null, since addView is called on it directly.
        View root = inflater.inflate(R.layout.title_bar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerControlsBinding4 bind(@NonNull View rootView) {
        // id is updated before each lookup, so at the throw it holds the id that returned null.
        // For example, with both dividers present and left_button missing, the message names
        // left_button.
        int id = R.id.first_divider;
        View firstDivider = ViewBindings.findChildViewById(rootView, id);
        if (firstDivider != null) {
            id = R.id.second_divider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider != null) {
                id = R.id.left_button;
                ImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
                if (leftButton != null) {
                    id = R.id.logo_image_view;
                    ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
                    if (logoImageView != null) {
                        id = R.id.right_button;
                        ImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
                        if (rightButton != null) {
                            id = R.id.title_text_view;
                            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
                            if (titleTextView != null) {
                                id = R.id.right2_button;
                                ImageButton right2Button = ViewBindings.findChildViewById(rootView, id);
                                if (right2Button != null) {
                                    id = R.id.right_count;
                                    TextView rightCount = ViewBindings.findChildViewById(rootView, id);
                                    if (rightCount != null) {
                                        id = R.id.right3_button;
                                        ImageButton right3Button = ViewBindings.findChildViewById(rootView, id);
                                        if (right3Button != null) {
                                            id = R.id.right2_count;
                                            TextView right2Count = ViewBindings.findChildViewById(rootView, id);
                                            if (right2Count != null) {
                                                id = R.id.right3_count;
                                                TextView right3Count = ViewBindings.findChildViewById(rootView, id);
                                                if (right3Count != null) {
                                                    // The cast requires the root to be a
                                                    // ConstraintLayout; any other view type throws
                                                    // ClassCastException here even when all children
                                                    // exist.
                                                    return new PlayerControlsBinding4((ConstraintLayout) rootView, firstDivider, secondDivider, leftButton, logoImageView, rightButton, titleTextView, right2Button, rightCount, right3Button, right2Count, right3Count);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException that carries the resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
