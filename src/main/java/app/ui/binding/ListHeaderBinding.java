/*
 * Abstract holder for a RecyclerView, a title TextView and a ListPageState view model. Binding is
 * left to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.ListPageState;

public abstract class ListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  public ListPageState viewModel;

  public ListHeaderBinding(Object _bindingComponent, View _root, RecyclerView recyclerView,
      TextView titleText) {
    // The base class keeps one local observable field slot for this layout.
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
