/*
 * View binding for a settings row with a start icon, a status icon, comment, description and count
 * text, and a badge bound through SimpleBinding. bind looks the views up under a ConstraintLayout
 * root. It either returns a binding holding all of them or throws, naming the first view it could
 * not find. getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import show.grip.R;

public final class ItemCaptureModeBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Binding for the badge child, built by SimpleBinding.bind from the badge view found under the
     * row.
     */
    @NonNull
    public final SimpleBinding includedBinding;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView startIconImageView;

    @NonNull
    public final AppCompatImageView statusIconImageView;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView commentTextView;

    @NonNull
    public final AppCompatTextView descTextView;

    /**
     * Arguments come in a different order from the field declarations, so callers must follow this
     * parameter order, not the field order.
     */
    public ItemCaptureModeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView commentTextView, @NonNull AppCompatTextView descTextView, @NonNull SimpleBinding includedBinding, @NonNull AppCompatImageView startIconImageView, @NonNull AppCompatImageView statusIconImageView, @NonNull AppCompatTextView countText) {
        this.rootView = rootView;
        this.commentTextView = commentTextView;
        this.descTextView = descTextView;
        this.includedBinding = includedBinding;
        this.startIconImageView = startIconImageView;
        this.statusIconImageView = statusIconImageView;
        this.countText = countText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /** Looks up the row's views (layout settings_switch_item_row) under view, its root. */
    @NonNull
    public static ItemCaptureModeBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that, when a lookup fails, the exception below
        // names that view's resource.
        int id = R.id.settings_switch_comment_text;
        AppCompatTextView commentTextView = ViewBindings.findChildViewById(view, id);
        if (commentTextView != null) {
            id = R.id.settings_switch_desc_text;
            AppCompatTextView descTextView = ViewBindings.findChildViewById(view, id);
            if (descTextView != null) {
                id = R.id.settings_switch_badge;
                View badgeView = ViewBindings.findChildViewById(view, id);
                if (badgeView != null) {
                    // The badge is bound as a nested SimpleBinding as soon as it is found, before
                    // the remaining lookups run.
                    SimpleBinding includedBinding = SimpleBinding.bind(badgeView);
                    id = R.id.settings_switch_start_icon;
                    AppCompatImageView startIconImageView = ViewBindings.findChildViewById(view, id);
                    if (startIconImageView != null) {
                        id = R.id.settings_switch_status_icon;
                        AppCompatImageView statusIconImageView = ViewBindings.findChildViewById(view, id);
                        if (statusIconImageView != null) {
                            id = R.id.settings_switch_count_text;
                            AppCompatTextView countText = ViewBindings.findChildViewById(view, id);
                            if (countText != null) {
                                // Casting view to ConstraintLayout means a root of any other type
                                // throws ClassCastException here, even when every child was found.
                                return new ItemCaptureModeBinding((ConstraintLayout) view, commentTextView, descTextView, includedBinding, startIconImageView, statusIconImageView, countText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the last id tried into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
