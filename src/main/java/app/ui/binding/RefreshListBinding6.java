/*
 * Holds the views of a screen that has an empty-state text, a NestedSwipeRefreshLayout around a
 * RecyclerView, a title bar and a ViewPager, together with a PagerState2 view model. Subclasses
 * supply the bindings. Six local fields are reserved for their observables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

import show.grip.presentation.shared.view.TitleBar;

import app.ui.contract.PagerState2;

/**
 * Abstract binding for a pull-to-refresh list that has an empty-state text and a ViewPager.
 */
public abstract class RefreshListBinding6 extends ViewDataBinding {
  @NonNull public final TextView emptyText;

  @NonNull public final NestedSwipeRefreshLayout refreshLayout;

  @NonNull public final RecyclerView itemList;

  @NonNull public final TitleBar titleBar;

  @NonNull public final ViewPager viewSwitcher;

  /**
   * This field is not assigned in this class.
   */
  public PagerState2 mViewModel;

  public RefreshListBinding6(Object _bindingComponent, View _root,
      TextView emptyText, NestedSwipeRefreshLayout refreshLayout, RecyclerView itemList,
      TitleBar titleBar, ViewPager viewSwitcher) {
    super(_bindingComponent, _root, 6);
    this.emptyText = emptyText;
    this.refreshLayout = refreshLayout;
    this.itemList = itemList;
    this.titleBar = titleBar;
    this.viewSwitcher = viewSwitcher;
  }
}
