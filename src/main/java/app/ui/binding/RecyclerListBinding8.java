/*
 * Abstract binding that holds a RecyclerView, an empty-state text and a public HeaderListState
 * field for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.HeaderListState;

public abstract class RecyclerListBinding8 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyView;

  public HeaderListState viewModel;

  public RecyclerListBinding8(Object _bindingComponent, View _root,
      RecyclerView recyclerView, TextView emptyView) {
    // One local field id is reserved, so a subclass can observe one source.
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }
}
