/*
 * Wraps the ConstraintLayout root of a single-view layout, built either from an existing view or
 * by the static inflate factory.
 */
package app.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class EmptyStateBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    public EmptyStateBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** The "more" cell after the booster history dialog's top senders (layout booster_ranking_more_item). */
    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(show.grip.R.layout.booster_ranking_more_item, parent, attachToParent);
        // When attached, inflate returns the parent, so the new view is taken as its last child;
        // that path needs a non-null parent, and either way the view must be a ConstraintLayout.
        return new EmptyStateBinding((ConstraintLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root));
    }

}
