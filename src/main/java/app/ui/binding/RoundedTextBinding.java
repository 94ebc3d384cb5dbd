/*
 * View-binding holder for a root ConstraintLayout with a rounded container and a title view.
 * inflate always inflates without attaching, then adds the root to parent itself when asked. bind
 * looks up both children by id, the rounded layout first and then the title, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import show.grip.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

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

    @NonNull
    public static RoundedTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoundedTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent; parent must
        // be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.include_grip_streaming_camera_guide_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoundedTextBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the labeled block early keeps id at the first lookup that failed, which the
        // message below names.
        missingId: {
            id = R.id.rounded_layout;
            RoundedConstraintLayout roundedLayout = ViewBindings.findChildViewById(rootView, id);
            if (roundedLayout == null) {
                break missingId;
            }
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout, or the cast throws.
            return new RoundedTextBinding((ConstraintLayout) rootView, roundedLayout, titleView);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
