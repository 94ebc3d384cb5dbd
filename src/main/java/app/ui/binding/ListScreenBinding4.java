/*
 * Declares an abstract data binding that holds two recycler views, a submit button, an empty-state
 * text and a root layout, plus a public callbacks field of the coupon list contract type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.CouponListViewModelDeps;

public abstract class ListScreenBinding4 extends ViewDataBinding {

  public static final int NO_ID = 0;
  /**
   * Public and with no setter in this class, so it stays null until assigned from outside.
   */
  public CouponListViewModelDeps.CouponListViewModelContract listCallbacks;
  @NonNull
  public final RecyclerView gridView;
  @NonNull
  public final RecyclerView listView;
  @NonNull
  public final AppCompatButton submitButton;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final ConstraintLayout rootLayout;

  public ListScreenBinding4(Object bindingComponent, View root, RecyclerView recyclerView,
      RecyclerView recyclerView2, AppCompatButton appCompatButton, TextView emptyText,
      ConstraintLayout constraintLayout) {
    // Reserves 3 local observable field slots for change tracking.
    super(bindingComponent, root, 3);
    this.gridView = recyclerView;
    this.listView = recyclerView2;
    this.submitButton = appCompatButton;
    this.emptyText = emptyText;
    this.rootLayout = constraintLayout;
  }
}
