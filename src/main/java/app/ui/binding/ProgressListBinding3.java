/*
 * Abstract base binding for a layout with a loading progress bar, a title, a subtitle and a list,
 * holding a LoadingState3 that subclasses set through setViewModel. inflate always builds the
 * SwipeRefreshListBinding subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.LoadingState3;

public abstract class ProgressListBinding3 extends ViewDataBinding {

  public static final int DEFAULT_FLAGS;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView itemList;

  public LoadingState3 viewModel;

  static {
    DEFAULT_FLAGS = 0;
  }

  public ProgressListBinding3(Object _bindingComponent, View _root, ContentLoadingProgressBar progressBar,TextView titleText,TextView subtitleText,RecyclerView itemList) {
    // Reserves six observed-field slots for the subclass's LiveData registrations.
    super(_bindingComponent, _root, 6);
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.itemList = itemList;
  }

  public abstract void setViewModel(LoadingState3 viewModel);

  /** Inflates schedule_list_view, the layout the presentation DataBinderMapperImpl binds with SwipeRefreshListBinding. */
  public static ProgressListBinding3 inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; when attachToParent
    // is true the view is added by hand, so parent must then be non-null.
    View view = inflater.inflate(show.grip.R.layout.schedule_list_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // No DataBindingComponent is passed.
    return new SwipeRefreshListBinding(null, view);
  }
}
