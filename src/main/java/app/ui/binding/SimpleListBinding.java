package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.ListStateHolder;

/**
 * Abstract binding holding just one RecyclerView and its list state holder.
 */
public abstract class SimpleListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull public final RecyclerView itemList;

  public ListStateHolder model;

  public SimpleListBinding(Object _bindingComponent, View _root,
      RecyclerView itemList) {
    // One local observable field slot is passed to ViewDataBinding.
    super(_bindingComponent, _root, 1);
    this.itemList = itemList;
  }
}
