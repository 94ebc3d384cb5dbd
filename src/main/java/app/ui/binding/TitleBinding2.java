package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.BooleanStringState;

/**
 * Base binding with a single title view. No observable field slots.
 */
public abstract class TitleBinding2 extends ViewDataBinding {
   public static final int DEFAULT_STATE;
   public BooleanStringState presenter;
   @NonNull
   public final TextView titleView;

   static {
      DEFAULT_STATE = 0;
   }

   public TitleBinding2(Object bindingComponent, View root, TextView titleView) {
      super(bindingComponent, root, 0);
      this.titleView = titleView;
   }

   public abstract void setPresenter(BooleanStringState presenter);
}
