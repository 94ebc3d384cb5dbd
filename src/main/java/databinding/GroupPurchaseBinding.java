/*
 * Binds the group purchase badge layout: inflate builds the tree and passes it to bind. bind
 * fetches ten descendant views in a fixed order and returns them wrapped with the ConstraintLayout
 * root. A failed lookup ends the search at once and throws NullPointerException carrying that
 * view's resource name, so a layout change that drops or renames any of these ids surfaces on the
 * first bind rather than as a later null access.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import show.grip.R;
import show.grip.presentation.shared.view.grouppurchase.GroupPurchaseProgressBar;

/**
 * View binding for view_group_purchase, the group purchase badge GroupPurchaseView inflates into
 * itself: the panel (layout) with its icon, time, count and target texts and the progress bar, the
 * badge, the pulsing overlay with its scale view, and the click area.
 */
public final class GroupPurchaseBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, unlike the ten public view fields.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * An inner ConstraintLayout found by id, distinct from the root returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final FrameLayout overlayLayout;
    @NonNull
    public final View scaleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView countText;
    /**
     * A project-specific progress bar class, so the layout must declare this exact type at
     * progress_bar for the typed lookup in bind to hold.
     */
    @NonNull
    public final GroupPurchaseProgressBar progressBar;
    @NonNull
    public final View clickArea;

    private GroupPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
            @NonNull ImageView badge, @NonNull FrameLayout overlayLayout, @NonNull View scaleView,
            @NonNull ImageView iconView, @NonNull TextView timeText, @NonNull TextView totalText,
            @NonNull TextView countText, @NonNull GroupPurchaseProgressBar progressBar, @NonNull View clickArea) {
        this.rootView = rootView;
        this.layout = layout;
        this.badge = badge;
        this.overlayLayout = overlayLayout;
        this.scaleView = scaleView;
        this.iconView = iconView;
        this.timeText = timeText;
        this.totalText = totalText;
        this.countText = countText;
        this.progressBar = progressBar;
        this.clickArea = clickArea;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation does not attach, so root is the new layout; attachToParent true then adds it
        // here and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_group_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupPurchaseBinding bind(@NonNull View rootView) {
        // id starts at the first lookup's id and is reassigned before each later one, so any break
        // leaves it naming the view that was missing.
        int id = R.id.layout;
        // Example: if the layout has layout, badge and overlay_layout but no scale_view, the
        // fourth check breaks with id set to scale_view, and the remaining six lookups never run.
        missing: {
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) break missing;
            id = R.id.badge;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) break missing;
            id = R.id.overlay_layout;
            FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) break missing;
            id = R.id.scale_view;
            View scaleView = ViewBindings.findChildViewById(rootView, id);
            if (scaleView == null) break missing;
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) break missing;
            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) break missing;
            id = R.id.total_text;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) break missing;
            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) break missing;
            id = R.id.progress_bar;
            GroupPurchaseProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missing;
            id = R.id.click_area;
            View clickArea = ViewBindings.findChildViewById(rootView, id);
            if (clickArea == null) break missing;
            // Reached only when all ten lookups succeed; the root must be a ConstraintLayout, or
            // the cast throws.
            return new GroupPurchaseBinding((ConstraintLayout) rootView, layout, badge, overlayLayout, scaleView,
                    iconView, timeText, totalText, countText, progressBar, clickArea);
        }
        // The full resource name, in package:type/entry form, is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
