/*
 * Abstract binding for a tab screen that holds a GripTabLayout, a title bar and a ViewPager2, plus
 * a NavigableScreenState model slot. The static inflate method builds the view and returns it
 * wrapped in TabPagerBinding5.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.contract.NavigableScreenState;

import show.grip.presentation.shared.view.TitleBar;
import show.grip.presentation.shared.widget.tablayout.GripTabLayout;

public abstract class TabPagerBinding4 extends ViewDataBinding {
  public static final int TAB_ID_NONE;

  public NavigableScreenState pagerViewModel;

  @NonNull
  public final GripTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  static {
    TAB_ID_NONE = 0;
  }

  public TabPagerBinding4(Object bindingComponent, View root, GripTabLayout tabLayout, TitleBar titleBar,
      ViewPager2 viewPager) {
    // Reserves three observable slots for a subclass to register.
    super(bindingComponent, root, 3);
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  public abstract void setPagerViewModel(NavigableScreenState pagerViewModel);

  /** The my-history tab screen: TabPagerBinding5 on layout my_history_view (DataBinderMapperImpl case 224). */
  @NonNull
  public static TabPagerBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root without attaching gives the inflated view root's layout parameters. addView
    // attaches it only when attachToRoot is true, so root must be non-null in that case.
    View view = inflater.inflate(2131559076 /* my_history_view, pinned */, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // Returns the concrete subclass, built with a null binding component.
    return new TabPagerBinding5(null, view);
  }
}
