/*
 * Abstract binding of a ViewPager2 to a TabPagerView with two observable slots; inflate builds the
 * concrete subclass from the banner layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import show.grip.R;

public abstract class PagerBinding4 extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;
    

    // variable values
    public app.banner7.TabPagerView pagerModel;

    public PagerBinding4(Object parent, android.view.View root, androidx.viewpager2.widget.ViewPager2 pager) {
        super(parent, root, 2);
        this.pager = pager;
    }

    /** The banner carousel row: PagerItemBinding on layout banners_item_view. */
    @NonNull
    public static PagerBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated detached so root only supplies layout params; root must be non-null when
        // attachToRoot is true, since addView is then called on it.
        View view = inflater.inflate(R.layout.banners_item_view, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new PagerItemBinding(null, view);
    }
}
