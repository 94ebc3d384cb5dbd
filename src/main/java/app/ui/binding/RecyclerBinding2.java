/*
 * Declares an abstract data binding with an included search input binding as its header, a
 * recycler view and a root layout, and leaves the PairState setter to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.PairState;

public abstract class RecyclerBinding2 extends ViewDataBinding {

  public static final int NO_ID = 0;
  public PairState mListState;
  @NonNull
  public final SearchInputBinding3 headerView;
  @NonNull
  public final RecyclerView listView;
  @NonNull
  public final ConstraintLayout rootLayout;

  public RecyclerBinding2(Object bindingComponent, View root, SearchInputBinding3 listLayout,
      RecyclerView recyclerView, ConstraintLayout constraintLayout) {
    // Reserves 3 local observable field slots for change tracking.
    super(bindingComponent, root, 3);
    this.headerView = listLayout;
    this.listView = recyclerView;
    this.rootLayout = constraintLayout;
  }

  public abstract void setListState(PairState pairState);
}
