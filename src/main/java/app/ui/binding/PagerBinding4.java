package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding that holds a single ViewPager2 and a pagerModel variable.
 */
public abstract class PagerBinding4 extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;
    

    // variable values
    public app.banner7.TabPagerView pagerModel;

    public PagerBinding4(Object parent, android.view.View root, androidx.viewpager2.widget.ViewPager2 pager) {
        // Passes 2 here, where most sibling bindings pass 0.
        super(parent, root, 2);
        this.pager = pager;
    }
}
