/*
 * Binds the confirm-dialog layout: a ConstraintLayout root holding a nested text section and a
 * nested two-button footer. inflate builds the layout, optionally adds it to the parent, and then
 * calls bind. bind finds both children by id and delegates them to TwoTextBinding.bind and
 * TwoButtonBinding.bind, so one missing view anywhere in the tree fails the whole binding.
 */
package app.ui.binding4;

import android.view.View;
import show.grip.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TwoTextBinding contentBinding;

    @NonNull
    public final TwoButtonBinding footerBinding;

    public ButtonTextBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TwoTextBinding twoTextBinding, @NonNull TwoButtonBinding twoButtonBinding) {
        this.root = constraintLayout;
        this.contentBinding = twoTextBinding;
        this.footerBinding = twoButtonBinding;
    }

    @NonNull
    public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attach false makes inflate return the new view itself rather than the parent.
        // With attachToParent true and a null parent, the addView call throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.common_confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonTextBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so the error at the end names the first child
        // that was not found.
        int i = R.id.contentBinding;
        View content = ViewBindings.findChildViewById(view, i);
        if (content != null) {
            // The content child is fully bound before the footer is searched, so a missing view
            // inside it throws from TwoTextBinding.bind first.
            TwoTextBinding contentBinding = TwoTextBinding.bind(content);
            i = R.id.footerBinding;
            View footer = ViewBindings.findChildViewById(view, i);
            if (footer != null) {
                // The given view is cast to ConstraintLayout, so a root of any other type throws
                // ClassCastException.
                return new ButtonTextBinding((ConstraintLayout) view, contentBinding, TwoButtonBinding.bind(footer));
            }
        }
        // Reached when either child is missing. For example, if the content is present but the
        // footer is absent, the message names the footer id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
