/*
 * Abstract binding pairing a CircleIndicator2 with a recycler view, with a ListLiveBase presenter
 * set through the abstract setPresenter.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.ListLiveBase;
import me.relex.circleindicator.CircleIndicator2;

public abstract class PagerIndicatorBinding extends ViewDataBinding {
   @NonNull
   public final CircleIndicator2 indicator;
   public ListLiveBase presenter;
   @NonNull
   public final RecyclerView recyclerView;

   public PagerIndicatorBinding(Object bindingComponent, View root, CircleIndicator2 indicator, RecyclerView recyclerView) {
      // Reserves one local observable field slot.
      super(bindingComponent, root, 1);
      this.indicator = indicator;
      this.recyclerView = recyclerView;
   }

   public abstract void setPresenter(ListLiveBase presenter);
}
