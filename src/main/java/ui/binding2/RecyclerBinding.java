/*
 * Data binding base that holds a RecyclerView and a ListState variable and leaves setData to the
 * subclass.
 */
package ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.ListState;

public abstract class RecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ListState data;
  public static final int defaultValue=0;

  public RecyclerBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    // Reserves one observable local field, the slot that ObservedListBinding uses for the items
    // LiveData.
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
  }

  public abstract void setData(ListState data);
}
