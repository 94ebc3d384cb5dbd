/*
 * Binds the same dialog layout as FrameLayoutBinding, with the same six required child views in
 * the same lookup order and the same four stored fields. bind walks the lookups in nested checks
 * and returns at the innermost one. Any absent child leaves its ID in id, and that ID becomes the
 * text of a NullPointerException.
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

public final class FrameLayoutVariantBinding implements ViewBinding {
    @NonNull
    public final LinearLayout actionsContainer;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final AppCompatTextView titleView;

    public FrameLayoutVariantBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView titleView,
                                     @NonNull LinearLayout actionsContainer, @NonNull ConstraintLayout contentContainer) {
        this.root = rootView;
        this.titleView = titleView;
        this.actionsContainer = actionsContainer;
        this.contentContainer = contentContainer;
    }

    @NonNull
    public static FrameLayoutVariantBinding bind(@NonNull View rootView) {
        // Every step assigns the next ID to id before its lookup, so the variable names the first
        // view that came back null.
        int id = R.id.title_view;
        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title_view);
        if (titleView != null) {
            id = R.id.actions_container;
            LinearLayout actionsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.actions_container);
            if (actionsContainer != null) {
                // A root that is not a FrameLayout fails here with ClassCastException, after the
                // title and actions views have been found.
                FrameLayout root = (FrameLayout) rootView;
                id = R.id.dialog_button_cancel;
                // The cancel button, icon container and message view are required only as a check
                // and are not stored.
                if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.dialog_button_cancel) != null) {
                    id = R.id.icon_container;
                    if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_container) != null) {
                        id = R.id.content_container;
                        ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.content_container);
                        if (contentContainer != null) {
                            id = R.id.message_view;
                            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.message_view) != null) {
                                return new FrameLayoutVariantBinding(root, titleView, actionsContainer, contentContainer);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
