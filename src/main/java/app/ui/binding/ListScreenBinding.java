/*
 * Abstract data binding for a list screen. It holds a title bar, a progress bar, a button, a
 * RecyclerView and a container, plus a SearchResults model that a concrete subclass binds through
 * setState.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.SearchResults;

import show.grip.presentation.shared.view.TitleBar;

public abstract class ListScreenBinding
    extends ViewDataBinding {

  public static final int sIncludeSlot = 0;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView list;

  public SearchResults model;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final TitleBar titleBar;

  public ListScreenBinding(Object bindingComponent, View root,
      ContentLoadingProgressBar progress, AppCompatButton button, RecyclerView list,
      TitleBar titleBar, LinearLayout container) {
    // The 5 tells ViewDataBinding how many observable local fields this layout tracks. That count
    // limits the localFieldId values a subclass can receive in onFieldChange to 0 through 4.
    super(bindingComponent, root, 5);
    this.progress = progress;
    this.button = button;
    this.list = list;
    this.titleBar = titleBar;
    this.container = container;
  }

  public abstract void setState(SearchResults state);
}
