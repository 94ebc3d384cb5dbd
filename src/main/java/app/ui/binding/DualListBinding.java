/*
 * Abstract binding holder for a layout with two RecyclerViews, an empty-state TextView and a root
 * ConstraintLayout, plus a public TabsProvider view model field; it has no inflate helper, so
 * instances come from concrete subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tabs.TabsProvider;

public abstract class DualListBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView secondList;

  public TabsProvider viewModel;

  static {
    NONE = 0;
  }

  public DualListBinding(Object _bindingComponent, View _root, RecyclerView firstList,
      RecyclerView secondList, TextView emptyText, ConstraintLayout rootLayout) {
    // The 2 reserves two local field slots for observables the bound layout can watch.
    super(_bindingComponent, _root, 2);
    this.firstList = firstList;
    this.secondList = secondList;
    this.emptyText = emptyText;
    this.rootLayout = rootLayout;
  }
}
