/*
 * Abstract data-binding base for a refreshable list screen: a progress bar, a swipe-refresh
 * layout, a title bar and an included RecyclerListBinding3, bound to a ProgressListViewModel that
 * subclasses set through setViewModel. The constructor only stores the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

import show.grip.presentation.shared.view.TitleBar;
import app.ui.contract.ProgressListViewModel;

public abstract class ProgressListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public ProgressListViewModel viewModel;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * An included layout, kept as its binding rather than as a RecyclerView.
   */
  @NonNull
  public final RecyclerListBinding3 recyclerView;

  @NonNull
  public final NestedSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  static {
    DEFAULT_VALUE = 0;
  }

  public ProgressListBinding(Object _bindingComponent, View _root,
      ContentLoadingProgressBar progressBar, RecyclerListBinding3 recyclerView,
      NestedSwipeRefreshLayout refreshLayout, TitleBar titleBar) {
    // The 7 is the number of observable local fields a subclass may register.
    super(_bindingComponent, _root, 7);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(ProgressListViewModel ViewModel);
}
