/*
 * Pairs a ConstraintLayout root with one AppCompatTextView label; SearchScreenBinding.bind builds
 * one from the create_story_products view and its create_story_products_text child, and getRoot
 * returns the outer layout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView label;

    public TextOnlyBinding(
        @NonNull final ConstraintLayout root,
        @NonNull final AppCompatTextView label
    ) {
        this.root = root;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
