/*
 * View binding for a ConstraintLayout root; it keeps only that root for getRoot, and the layout,
 * avatar and name views passed to the constructor are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintOnlyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ConstraintOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull ImageView avatarView, @NonNull TextView nameView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
