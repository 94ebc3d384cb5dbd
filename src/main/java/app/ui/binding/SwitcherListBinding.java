/*
 * Abstract data-binding base whose view model, a ToolbarState2 in mViewModel, is set by subclasses
 * and read back through getViewModel. Its static inflate builds the concrete CollapsingListBinding
 * over a freshly inflated layout.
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

import app.ui.contract.ToolbarState2;
import show.grip.R;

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
    // The 3 is the number of observable local fields a subclass may register.
    super(_bindingComponent, _root, 3);
    this.recyclerView = recyclerView;
    this.viewSwitcher = viewSwitcher;
  }

  public abstract void setViewModel(ToolbarState2 ViewModel);

  public ToolbarState2 getViewModel() {
    return mViewModel;
  }

  /** The review filter tabs: CollapsingListBinding on layout review_filters_view. */
  @NonNull
  public static SwitcherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is inflated without attaching and added by hand when attachToRoot is true, so
    // root must be non-null in that case.
    View view = inflater.inflate(R.layout.review_filters_view, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // The binding component is null, so the default component applies.
    return new CollapsingListBinding(null, view);
  }
}
