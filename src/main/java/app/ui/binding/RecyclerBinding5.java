/*
 * Abstract data-binding holder for a layout whose only bound view is a RecyclerView, with one
 * observable slot. It stores an AnimatedListBinder.AnimatedListViewModel in itemsState, and
 * inflate builds the concrete RecyclerListBinding6.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.AnimatedListBinder;
import show.grip.R;

public abstract class RecyclerBinding5 extends ViewDataBinding {
  public static final int NO_VALUE;

  static {
    NO_VALUE = 0;
  }

  public RecyclerBinding5(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public final RecyclerView recyclerView;

  public AnimatedListBinder.AnimatedListViewModel itemsState;

  /** The horizontal sellers card: RecyclerListBinding6 on layout card_item_horizontal_sellers_view. */
  @NonNull
  public static RecyclerBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view takes parent's layout parameters but is added to parent only when attachToParent is
    // true, which then requires a non-null parent.
    View view = inflater.inflate(R.layout.card_item_horizontal_sellers_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return new RecyclerListBinding6(null, view);
  }
}
