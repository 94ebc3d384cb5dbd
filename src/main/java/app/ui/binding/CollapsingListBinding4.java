/*
 * Abstract data binding for a list screen with a collapsing app bar. It holds the app bar, a
 * collapsing toolbar, a header image and a TitleBar, a ViewPager, and a RecyclerView inside a
 * NestedSwipeRefreshLayout. The concrete binding receives a ListScreenState through setModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.contract.ListScreenState;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import show.grip.presentation.shared.view.TitleBar;

public abstract class CollapsingListBinding4 extends ViewDataBinding {
    public static final int defaultTab = 0;
    public ListScreenState model;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final NestedSwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ViewPager switcher;

    public CollapsingListBinding4(Object obj, View view, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, ImageView imageView, NestedSwipeRefreshLayout nestedSwipeRefreshLayout, RecyclerView recyclerView, TitleBar titleBar2, ViewPager viewSwitcher) {
        // Reserves twelve observable field slots for the concrete binding.
        super(obj, view, 12);
        this.appBar = appBarLayout;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.headerImage = imageView;
        this.refreshLayout = nestedSwipeRefreshLayout;
        this.recycler = recyclerView;
        this.titleBar = titleBar2;
        // The ViewPager arrives as the parameter viewSwitcher and is kept in switcher.
        this.switcher = viewSwitcher;
    }

    /**
     * The concrete binding implements this; the abstract class only declares the model field.
     */
    public abstract void setModel(ListScreenState listScreenState);
}
