/*
 * A plain view-binding holder for a row layout: a root ConstraintLayout with label, value and
 * status TextViews and an icon view. All of them are passed in already found and exposed as final
 * fields. Nothing is inflated or looked up here, so callers must supply every view non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemRowBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView statusText;

    public ItemRowBinding2(@NonNull ConstraintLayout root,
                           @NonNull TextView labelText,
                           @NonNull TextView valueText,
                           @NonNull AppCompatImageView iconView,
                           @NonNull TextView statusText) {
        this.root       = root;
        this.labelText  = labelText;
        this.valueText  = valueText;
        this.iconView   = iconView;
        this.statusText = statusText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout passed to the constructor, which is the view callers attach
        // to a parent.
        return root;
    }
}
