/*
 * Holds typed references to the views of an amount panel layout and builds them from a view that
 * is already inflated. bind checks ten child ids in a fixed order and stops at the first one that
 * is absent, then reports that id by resource name. When every id is found, it passes the root and
 * six of the found views to the constructor, which stores them in final fields.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import co.dalleno.common.number.text.ui.NumberTextView;

public final class AmountPanelBinding implements ViewBinding {
    @NonNull public final ConstraintLayout actions;
    @NonNull public final NumberTextView amount;
    @NonNull public final ConstraintLayout footer;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final ConstraintLayout panel;
    @NonNull public final NumberTextView total;
    @NonNull public final ConstraintLayout root;

    /**
     * Arguments are positional, in the order root, amount, panel, icon, total, footer, actions,
     * which differs from the order of the fields. Several arguments share a type, so swapping two
     * of them still compiles but binds the wrong view.
     */
    public AmountPanelBinding(@NonNull ConstraintLayout root,
                              @NonNull NumberTextView amount, @NonNull ConstraintLayout panel,
                              @NonNull AppCompatImageView icon, @NonNull NumberTextView total,
                              @NonNull ConstraintLayout footer, @NonNull ConstraintLayout actions) {
        this.root = root;
        this.actions = actions;
        this.amount = amount;
        this.footer = footer;
        this.icon = icon;
        this.panel = panel;
        this.total = total;
    }

    @Override @NonNull public View getRoot() {return root;}

    /**
     * Needs rootView to be a ConstraintLayout, because the cast runs only after every lookup
     * succeeds. A missing child throws NullPointerException naming its resource, and a root of
     * another type throws ClassCastException.
     */
    @NonNull public static AmountPanelBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block, so after a break it still holds the id that
        // failed. For example, if the first two lookups succeed and the third returns null, id is
        // 2131362959 when the message is built.
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId:
        {
            id = 2131362956;
            // findChildViewById searches below the children of rootView and never matches rootView
            // itself. It returns null when no such view exists.
            NumberTextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) break missingId;

            id = 2131362957;
            AppCompatImageView icon_box = ViewBindings.findChildViewById(rootView, id);
            if (icon_box == null) break missingId;

            id = 2131362959;
            ConstraintLayout contents = ViewBindings.findChildViewById(rootView, id);
            if (contents == null) break missingId;

            id = 2131362965;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) break missingId;

            id = 2131363733;
            AppCompatImageView lead = ViewBindings.findChildViewById(rootView, id);
            if (lead == null) break missingId;

            id = 2131363736;
            NumberTextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) break missingId;

            id = 2131363740;
            ConstraintLayout summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) break missingId;

            id = 2131363741;
            AppCompatTextView summary_title = ViewBindings.findChildViewById(rootView, id);
            if (summary_title == null) break missingId;

            id = 2131364726;
            AppCompatImageButton update = ViewBindings.findChildViewById(rootView, id);
            if (update == null) break missingId;

            id = 2131364727;
            ConstraintLayout update_panel = ViewBindings.findChildViewById(rootView, id);
            if (update_panel == null) break missingId;

            // contents becomes panel, lead becomes icon, summary becomes footer and update_panel
            // becomes actions. The root is cast rather than looked up.
            return new AmountPanelBinding((ConstraintLayout) rootView,
                    amount, contents, lead,
                    total, summary, update_panel);
        }
        // getResourceName returns the full package:type/entry name, and it throws
        // Resources.NotFoundException for an id the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
