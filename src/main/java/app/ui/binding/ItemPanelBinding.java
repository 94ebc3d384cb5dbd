/*
 * View binding for an item panel layout. inflate builds the layout, looks up each required child
 * by id, and wraps the children it keeps in a holder with final fields. The lookup stops at the
 * first missing child and throws NullPointerException with that id's resource name. Two of the
 * checked children, the first one and the rounded container, are verified but not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

public final class ItemPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView titleView;

    public ItemPanelBinding(@NonNull ConstraintLayout rootView,
                            @NonNull TextView subtitleView, @NonNull AppCompatButton actionButton,
                            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, then adds the root to parent only when asked. Passing true with
     * a null parent throws NullPointerException.
     */
    @NonNull
    public static ItemPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ItemPanelBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.rootView);
        }
        return binding;
    }

    @NonNull
    public static ItemPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToParent false, so parent only supplies layout parameters and may be
        // null.
        View rootView = inflater.inflate(2131559322, parent, false);
        int id;
        // id is set before each lookup, so on failure it holds the first missing view's id. For
        // example, if the subtitle is absent, id is left at the subtitle's id when control breaks
        // out.
        missingId: {
            id = 2131362141;
            if (ViewBindings.findChildViewById(rootView, 2131362141) != null) {
                id = 2131362996;
                RoundedConstraintLayout itemView = (RoundedConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362996);
                if (itemView != null) {
                    id = 2131363127;
                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, 2131363127);
                    if (subtitleView != null) {
                        id = 2131364021;
                        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, 2131364021);
                        if (actionButton != null) {
                            id = 2131365147;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, 2131365147);
                            if (titleView != null) {
                                // The cast assumes the inflated layout's top element is a
                                // ConstraintLayout.
                                return new ItemPanelBinding((ConstraintLayout) rootView,
                                         subtitleView, actionButton, titleView);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the failing id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
