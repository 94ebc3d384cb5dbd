package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.contract.TabUiState;

/**
 * Abstract binding pairing a list with a ViewPager that toggles between child views.
 */
public abstract class SwitcherListBinding2 extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull public final RecyclerView itemList;

  @NonNull public final ViewPager viewSwitcher;

  public TabUiState mViewModel;

  public SwitcherListBinding2(Object _bindingComponent, View _root,
      RecyclerView itemList, ViewPager viewSwitcher) {
    // The 3 is the local observable field count given to ViewDataBinding.
    super(_bindingComponent, _root, 3);
    this.itemList = itemList;
    this.viewSwitcher = viewSwitcher;
  }

  public abstract void setModel(TabUiState model);
}
