package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the views of a layout with an image, a title and a pager under one constraint root.
 */
public final class ViewPagerLayoutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final ViewPager2 pager;

    public ViewPagerLayoutBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView titleView, @NonNull ViewPager2 pager) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Only the constraint layout is exposed as root; the child views are reached through the
        // fields.
        return root;
    }
}
