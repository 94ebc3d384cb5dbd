/*
 * Validates that a FrameLayout-rooted dialog layout contains six required child views and wraps
 * four of them in a binding. bind looks the children up one at a time in a fixed order and stops
 * at the first missing one. It records each ID before its lookup so the error can name the view
 * that was absent. getRoot returns the root FrameLayout.
 */
package app.binding7;

import show.grip.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout actionsContainer;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final AppCompatTextView titleView;

    public FrameLayoutBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView titleView,
                              @NonNull LinearLayout actionsContainer, @NonNull ConstraintLayout contentContainer) {
        this.root = rootView;
        this.titleView = titleView;
        this.actionsContainer = actionsContainer;
        this.contentContainer = contentContainer;
    }

    @NonNull
    public static FrameLayoutBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so when a check fails it still names the view
        // that was absent.
        int id = R.id.title_view;
        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title_view);
        if (titleView != null) {
            id = R.id.actions_container;
            LinearLayout actionsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.actions_container);
            if (actionsContainer != null) {
                // The cast comes only after the title and actions lookups succeed, so a root that
                // is not a FrameLayout throws ClassCastException at this point rather than
                // earlier.
                FrameLayout root = (FrameLayout) rootView;
                id = R.id.dialog_button_cancel;
                // The cancel button, icon and message view are only checked to exist and are not
                // kept in the binding.
                if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.dialog_button_cancel) != null) {
                    id = R.id.icon_container;
                    if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_container) != null) {
                        id = R.id.content_container;
                        ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.content_container);
                        if (contentContainer != null) {
                            id = R.id.message_view;
                            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.message_view) != null) {
                                return new FrameLayoutBinding(root, titleView, actionsContainer, contentContainer);
                            }
                        }
                    }
                }
            }
        }
        // Example: the title is found but actions_container is not, so id is still
        // actions_container and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
