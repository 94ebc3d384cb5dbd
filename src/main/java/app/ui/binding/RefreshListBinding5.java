/*
 * Abstract binding for a refreshable list screen with a progress bar, a title, a recycler view and
 * a NestedSwipeRefreshLayout, with a ResourceSource view model set through the abstract
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.ResourceSource;
import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

public abstract class RefreshListBinding5 extends ViewDataBinding {
   public static final int DEFAULT_STATE;
   @NonNull
   public final ContentLoadingProgressBar progressBar;
   @NonNull
   public final NestedSwipeRefreshLayout refreshLayout;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final TextView titleView;
   /**
    * Starts null, and only subclass code assigns it.
    */
   public ResourceSource viewModel;

   static {
      DEFAULT_STATE = 0;
   }

   /**
    * Views arrive in the order progress bar, title, list, refresh layout, and each is stored in
    * the field of the same role.
    */
   public RefreshListBinding5(Object bindingComponent, View root, ContentLoadingProgressBar progressBar, TextView titleView, RecyclerView recyclerView,
         NestedSwipeRefreshLayout refreshLayout) {
      // Reserves five local observable field slots.
      super(bindingComponent, root, 5);
      this.progressBar = progressBar;
      this.titleView = titleView;
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
   }

   public abstract void setViewModel(ResourceSource viewModel);
}
