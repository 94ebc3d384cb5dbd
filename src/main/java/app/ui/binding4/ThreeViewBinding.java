/*
 * Binds the alert-dialog layout: a ConstraintLayout root with a nested text section and a nested
 * single-button footer. inflate builds the view unattached, adds it to the parent only on request,
 * and then binds it. bind resolves the two children in order and hands each to TwoTextBinding.bind
 * or OneButtonBinding.bind, so any missing id in the nested layouts also aborts.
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

public final class ThreeViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TwoTextBinding contentBinding;

    @NonNull
    public final OneButtonBinding footerBinding;

    public ThreeViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TwoTextBinding twoTextBinding, @NonNull OneButtonBinding oneButtonBinding) {
        this.root = constraintLayout;
        this.contentBinding = twoTextBinding;
        this.footerBinding = oneButtonBinding;
    }

    @NonNull
    public static ThreeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the returned view is the new root and not
        // the parent. A true attachToParent with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.common_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreeViewBinding bind(@NonNull View view) {
        // i is updated before each lookup, so the exception always reports the id that failed.
        int i = R.id.contentBinding;
        View content = ViewBindings.findChildViewById(view, i);
        if (content != null) {
            // Binding the content before searching for the footer means errors inside the text
            // section surface first.
            TwoTextBinding contentBinding = TwoTextBinding.bind(content);
            i = R.id.footerBinding;
            View footer = ViewBindings.findChildViewById(view, i);
            if (footer != null) {
                // The root cast requires a ConstraintLayout; any other type throws
                // ClassCastException.
                return new ThreeViewBinding((ConstraintLayout) view, contentBinding, OneButtonBinding.bind(footer));
            }
        }
        // Covers both misses. For example, if contentBinding is absent, the footer is never
        // searched and the message names contentBinding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
