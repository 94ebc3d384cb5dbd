/*
 * Wraps an inflated layout whose root is a ConstraintLayout and keeps direct references to its
 * title, subtitle, icon and content views, so callers skip repeated findViewById lookups. inflate
 * builds the view tree and hands its root to bind. bind resolves each child by id and fails at
 * once if one is missing. getRoot returns that root so it can be added to a hierarchy.
 */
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
        this.contentLayout = contentLayout2;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /** Inflates view_live_roulette, the layout of LiveRouletteView. */
    @NonNull
    public static ConstraintItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root instead of the parent,
        // and addView attaches it afterwards, so bind receives the same view in both cases.
        View root = inflater.inflate(R.layout.view_live_roulette, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintItemBinding bind(@NonNull View rootView) {
        int id = R.id.title_view;
        TextView titleView = rootView.findViewById(id);
        if (titleView != null) {
            id = R.id.icon_view;
            ImageView iconView = rootView.findViewById(id);
            if (iconView != null) {
                id = R.id.content_layout;
                ConstraintLayout contentLayout = rootView.findViewById(id);
                if (contentLayout != null) {
                    id = R.id.subtitle_view;
                    TextView subtitleView = rootView.findViewById(id);
                    if (subtitleView != null) {
                        return new ConstraintItemBinding((ConstraintLayout) rootView, titleView, iconView,
                                contentLayout, contentLayout, subtitleView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
