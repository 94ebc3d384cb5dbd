/*
 * Abstract base binding for a layout with a loading progress bar, a list and a TitleBar, holding a
 * MessageListState that subclasses set through setViewModel. inflate defers to DataBindingUtil to
 * pick the concrete binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.MessageListState;
import show.grip.presentation.shared.view.TitleBar;

public abstract class TitleBarListBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAGS;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TitleBar titleBar;

  public MessageListState viewModel;

  static {
    DEFAULT_FLAGS = 0;
  }

  public TitleBarListBinding(Object _bindingComponent, View _root, ContentLoadingProgressBar progressBar,RecyclerView itemList,TitleBar titleBar) {
    // Reserves two observed-field slots for the subclass.
    super(_bindingComponent, _root, 2);
    this.progressBar = progressBar;
    this.itemList = itemList;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(MessageListState viewModel);

  /** The profile theme select screen (profile_theme_select_view, bound by TitledListBinding3). */
  public static TitleBarListBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil inflates the layout and returns the binding mapped to it; the return type is
    // inferred from this method's signature.
    return androidx.databinding.DataBindingUtil.inflate(inflater, show.grip.R.layout.profile_theme_select_view, root, attachToRoot);
  }
}
