/*
 * Abstract binding around a single RecyclerView. A subclass sets its ScreenHost model through
 * setModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.ScreenHost;

public abstract class ListBinding4 extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public ScreenHost model;

  @NonNull
  public final RecyclerView recyclerView;

  public ListBinding4(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    // The base class reserves one local observable field slot.
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(ScreenHost model);
}
