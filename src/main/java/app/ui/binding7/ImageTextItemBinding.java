package app.ui.binding7;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding holding an icon and a title inside a constraint layout root.
 */
public final class ImageTextItemBinding implements ViewBinding {
    
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final ConstraintLayout root;
    
    /**
     * Parameter order differs from field order; callers must pass icon, title, then root.
     */
    public ImageTextItemBinding(@NonNull AppCompatImageView iconView, @NonNull AppCompatTextView titleView, @NonNull ConstraintLayout root) {
        this.root = root;
        this.titleView = titleView;
        this.iconView = iconView;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
