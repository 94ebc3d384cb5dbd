/*
 * Abstract data binding that pairs a RecyclerView with a ViewPager and a TabUiState view model.
 * Subclasses implement setModel. Three local fields are reserved for their observables. inflate
 * creates the layout directly and returns a concrete subclass built with a null binding component,
 * without going through DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.contract.TabUiState;
import show.grip.R;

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
    super(_bindingComponent, _root, 3);
    this.itemList = itemList;
    this.viewSwitcher = viewSwitcher;
  }

  public abstract void setModel(TabUiState model);

  /** The notice filter screen: CollapsingListBinding3 on layout notice_filter_view. */
  @NonNull
  public static SwitcherListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is inflated unattached, and root is used only when attachToRoot is true, in which
    // case it must be non-null.
    View view = inflater.inflate(R.layout.notice_filter_view, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new CollapsingListBinding3(null, view);
  }
}
