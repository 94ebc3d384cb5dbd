package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Plain view holder binding without data binding; it only keeps view references.
 */
public final class ItemViewHolderBinding implements androidx.viewbinding.ViewBinding {

    public final @NonNull co.dalleno.common.ui.widget.RoundedConstraintLayout root;

    public final @NonNull android.widget.TextView textTitle;

    public final @NonNull android.widget.ImageView imageIcon;

    public ItemViewHolderBinding(@NonNull co.dalleno.common.ui.widget.RoundedConstraintLayout root, @NonNull android.widget.TextView textTitle, @NonNull android.widget.ImageView imageIcon) {
        this.root = root;
        this.textTitle = textTitle;
        this.imageIcon = imageIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the rounded layout passed in, so the caller owns its inflation.
        return root;
    }
}
