package app.binding7;

import views.ViewFinder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Same lookup rules as FrameLayoutBinding, for a second layout with an identical set of required
 * child ids.
 */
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
        // Updated before each lookup so the failure path reports the view that was not found.
        int id = R.id.title_view;
        AppCompatTextView titleView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.title_view, rootView);
        if (titleView != null) {
            id = R.id.actions_container;
            LinearLayout actionsContainer = (LinearLayout) ViewFinder.findChildViewById(R.id.actions_container, rootView);
            if (actionsContainer != null) {
                // Requires the root to be a FrameLayout; any other root type throws
                // ClassCastException.
                FrameLayout root = (FrameLayout) rootView;
                id = R.id.dialog_button_cancel;
                // Cancel button, icon and message are required to exist but are not stored.
                if ((AppCompatTextView) ViewFinder.findChildViewById(R.id.dialog_button_cancel, rootView) != null) {
                    id = R.id.icon_container;
                    if ((ImageView) ViewFinder.findChildViewById(R.id.icon_container, rootView) != null) {
                        id = R.id.content_container;
                        ConstraintLayout contentContainer = (ConstraintLayout) ViewFinder.findChildViewById(R.id.content_container, rootView);
                        if (contentContainer != null) {
                            id = R.id.message_view;
                            if ((TextView) ViewFinder.findChildViewById(R.id.message_view, rootView) != null) {
                                return new FrameLayoutVariantBinding(root, titleView, actionsContainer, contentContainer);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
