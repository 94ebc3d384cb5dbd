package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.contract.ToolbarState2;

/**
 * Base for a RecyclerView plus ViewPager layout bound to a ToolbarState2.
 */
public abstract class SwitcherListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public ToolbarState2 mViewModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager viewSwitcher;

  static {
    DEFAULT_VALUE = 0;
  }

  public SwitcherListBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, ViewPager viewSwitcher) {
    // Reserves 3 slots for observed fields in subclasses.
    super(_bindingComponent, _root, 3);
    this.recyclerView = recyclerView;
    this.viewSwitcher = viewSwitcher;
  }

  public abstract void setViewModel(ToolbarState2 ViewModel);
}
