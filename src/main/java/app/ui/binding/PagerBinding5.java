package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ToolSource;

/**
 * Abstract data-binding base for a pager layout with tab and pager includes. 4 is the count of
 * observable local fields.
 */
public abstract class PagerBinding5 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    @NonNull
    public final CountdownCaptureBinding tabLayout;
    @NonNull
    public final ButtonListBinding pagerView;
    public ToolSource pagerModel;
    public androidx.viewpager.widget.PagerAdapter pager;

    static {
        DEFAULT_VALUE = 0;
    }

    public PagerBinding5(Object obj, View view, CountdownCaptureBinding tabLayout, ButtonListBinding pagerView) {
        super(obj, view, 4);
        this.tabLayout = tabLayout;
        this.pagerView = pagerView;
    }

    public abstract void setPager(androidx.viewpager.widget.PagerAdapter pager);

    public abstract void setPagerModel(ToolSource toolSource);
}
