/*
 * Holds non-null references to the views of one layout: three RecyclerViews, a loading progress
 * bar, a nested scroll view, a constraint Group and a nested ToolbarBinding under a
 * ConstraintLayout root. The constructor only stores what it is given, so callers must pass every
 * view already resolved.
 */
package ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class ListLayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  /**
   * A constraint Group lets visibility be toggled for all of its referenced views at once.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  /**
   * This is a whole ToolbarBinding, so its button is reached as includedBinding.closeButton.
   */
  @NonNull
  public final ToolbarBinding includedBinding;

  public ListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView secondRecyclerView,
      @NonNull Group contentGroup, @NonNull RecyclerView thirdRecyclerView,
      @NonNull ToolbarBinding includedBinding) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.secondRecyclerView = secondRecyclerView;
    this.contentGroup = contentGroup;
    this.thirdRecyclerView = thirdRecyclerView;
    this.includedBinding = includedBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
