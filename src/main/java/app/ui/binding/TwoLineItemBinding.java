/*
 * View binding for a constraint layout holding two text views. inflate builds it by finding both
 * children by id, and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoLineItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public TwoLineItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoLineItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here; the view is attached by hand afterwards
        // when attachToParent is true.
        View root = inflater.inflate(2131559286, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is reassigned before each lookup, so on failure it holds the missing one; if the
        // title is found but the subtitle is not, the message names the second id.
        int id = 2131363127;
        TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
        if (titleText != null) {
            id = 2131365147;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
            if (subtitleText != null) {
                // The inflated root must itself be a ConstraintLayout, or this cast throws.
                return new TwoLineItemBinding((ConstraintLayout) root, titleText, subtitleText);
            }
        }
        // Reached only when one of the lookups returned null.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
