/*
 * Abstract binding pairing a recycler view with an image button, with a NavigationState presenter
 * set through the abstract setPresenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.NavigationState;

public abstract class ListWithButtonBinding extends ViewDataBinding {
   @NonNull
   public final ImageButton actionButton;
   public NavigationState presenter;
   @NonNull
   public final RecyclerView recyclerView;

   public ListWithButtonBinding(Object bindingComponent, View root, RecyclerView recyclerView, ImageButton actionButton) {
      // Reserves two local observable field slots in ViewDataBinding.
      super(bindingComponent, root, 2);
      this.recyclerView = recyclerView;
      this.actionButton = actionButton;
   }

   public abstract void setPresenter(NavigationState presenter);
}
