/*
 * Abstract binding for a layout holding one RecyclerView, with a GridSpacingBinder.ItemsViewModel
 * field that subclasses set through setViewModel; the super call reserves one observable slot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.GridSpacingBinder;

public abstract class RecyclerListBinding7 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public GridSpacingBinder.ItemsViewModel viewModel;

  @NonNull
  public final RecyclerView recyclerView;

  static {
    DEFAULT_VALUE = 0;
  }

  public RecyclerListBinding7(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(GridSpacingBinder.ItemsViewModel viewModel);
}
