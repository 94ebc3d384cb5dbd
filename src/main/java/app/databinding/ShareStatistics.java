/*
 * Binds the dialog_live_user_management layout. inflate() builds the layout and may attach it.
 * bind() looks up the back button, close button, title and page container once and keeps them in
 * final fields for the dialog code to read. getRoot() returns the root LinearLayout that both
 * methods start from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import show.grip.R;

/**
 * View binding of the live user management dialog (layout dialog_live_user_management): a header
 * with back and close buttons and the section title, over the container that holds its pages.
 */
public final class ShareStatistics implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final FrameLayout container;

    /**
     * Private, so bind() is the only way to build one, and every instance has been through its
     * lookups.
     */
    private ShareStatistics(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ImageView closeButton,
                            @NonNull TextView titleView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareStatistics inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards means root is always the
        // inflated layout, never the parent, which is what bind() casts and searches. For example,
        // inflate(inflater, dialogFrame, true) still binds the new layout rather than dialogFrame.
        View root = inflater.inflate(R.layout.dialog_live_user_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareStatistics bind(@NonNull View root) {
        // root is cast to LinearLayout, so it must be this layout's root view. Each child is then
        // found by id inside that root.
        return new ShareStatistics((LinearLayout) root, root.findViewById(R.id.back_button), root.findViewById(R.id.close_button),
                root.findViewById(R.id.title_view), root.findViewById(R.id.container));
    }
}
