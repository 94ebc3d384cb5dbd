/*
 * Wraps an existing ConstraintLayout holding two AppCompatTextViews, a title and a subtitle, each
 * found by id. bind resolves the title first and then the subtitle, and stops at the first miss.
 * There is no inflate, so this binding serves as the nested content section of the dialog
 * bindings.
 */
package app.ui.binding4;

import show.grip.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    public TwoTextBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.root = constraintLayout;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View view) {
        // i holds the id under lookup, so the error reports the first view not found.
        int i = R.id.titleView;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (appCompatTextView != null) {
            i = R.id.subtitleView;
            // Searched only once the title exists, so when both are missing, only the title id is
            // named.
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView2 != null) {
                // The children are cast to AppCompatTextView and the root to ConstraintLayout; a
                // mismatched type throws ClassCastException instead.
                return new TwoTextBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2);
            }
        }
        // For example, if the title exists but the subtitle does not, the message carries the
        // subtitle's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
