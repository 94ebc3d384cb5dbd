/*
 * Abstract data-binding holder for a single ViewPager2, with a PagerState slot that subclasses
 * fill through setItemModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.contract.PagerState;

public abstract class PagerBinding9 extends ViewDataBinding {
    @NonNull
    public final ViewPager2 pager;

    public PagerState itemModel;

    public PagerBinding9(Object _bindingComponent, View _root, ViewPager2 pager) {
        // One observable local field is reserved for the subclass.
        super(_bindingComponent, _root, 1);
        this.pager = pager;
    }

    abstract public void setItemModel(PagerState model);

    public static final int LAYOUT_ID = 0;
}
