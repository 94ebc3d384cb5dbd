/*
 * Abstract data binding for a search screen with a RecyclerView, a SearchTabLayout and a
 * ViewPager. It holds a ColorPickerContract that subclasses set through the abstract
 * setCategories. The base constructor reserves three local observable-field slots, and concrete
 * subclasses supply setCategories and executeBindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.contract.ColorPickerContract;
import show.grip.presentation.shared.widget.tablayout.SearchTabLayout;

abstract public class SearchTabsBinding extends ViewDataBinding {

    public static final int ROOT_INDEX = 0;

    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SearchTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    // data
    public ColorPickerContract model;

    public SearchTabsBinding(Object bindingComponent, View root,
                                RecyclerView recyclerView, SearchTabLayout tabLayout,
                                ViewPager viewPager)
    {
        super(bindingComponent, root, 3);

        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setCategories(ColorPickerContract model);
}
