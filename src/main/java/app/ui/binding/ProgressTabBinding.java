/*
 * Abstract binding that holds a tab screen's progress bar, tab layout, title bar and pager along
 * with a ProgressState2 model slot. Its inflate helper builds the layout and wraps it in the
 * concrete RefreshTabBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.ui.contract.ProgressState2;

import com.google.android.material.tabs.TabLayout;

import show.grip.presentation.shared.view.TitleBar;

public abstract class ProgressTabBinding extends ViewDataBinding {
  /**
   * Assigned in the static block rather than at the declaration, so it is not a compile-time
   * constant, and other classes read it at run time instead of inlining 0.
   */
  public static final int TAB_ID_NONE;

  public ProgressState2 progressViewModel;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewSwitcher;

  static {
    TAB_ID_NONE = 0;
  }

  public ProgressTabBinding(Object bindingComponent, View root, ContentLoadingProgressBar progressBar,
      TabLayout tabLayout, TitleBar titleBar, ViewPager viewSwitcher) {
    // Reserves four observable slots for a subclass to register.
    super(bindingComponent, root, 4);
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewSwitcher = viewSwitcher;
  }

  public abstract void setProgressViewModel(ProgressState2 progressViewModel);

  /** Inflates schedule_view, the layout the presentation DataBinderMapperImpl binds with RefreshTabBinding. */
  public static ProgressTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout parameters. The
    // view is then added by hand only when asked, so parent must be non-null in that case.
    View view = inflater.inflate(show.grip.R.layout.schedule_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // The concrete binding is created with a null binding component.
    return new RefreshTabBinding(null, view);
  }
}
