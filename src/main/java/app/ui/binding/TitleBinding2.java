/*
 * Abstract binding for a single title view with a BooleanStringState presenter set through the
 * abstract setPresenter. Its static inflate returns a concrete RoundedCardBinding2.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model4.BooleanStringState;
import show.grip.R;

public abstract class TitleBinding2 extends ViewDataBinding {
   public static final int DEFAULT_STATE;
   public BooleanStringState presenter;
   @NonNull
   public final TextView titleView;

   static {
      DEFAULT_STATE = 0;
   }

   public TitleBinding2(Object bindingComponent, View root, TextView titleView) {
      // Reserves no local observable field slots.
      super(bindingComponent, root, 0);
      this.titleView = titleView;
   }

   public abstract void setPresenter(BooleanStringState presenter);

   /** The notice filter chip: RoundedCardBinding2 on layout notice_filter_item_view. */
   @NonNull
   public static TitleBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Passing root with attachToRoot false takes its layout params without attaching. The view
      // joins root afterwards only when attachToRoot is true.
      View view = inflater.inflate(R.layout.notice_filter_item_view, root, false);
      if (attachToRoot) {
         root.addView(view);
      }
      // The concrete binding is created with a null binding component.
      return new RoundedCardBinding2(null, view);
   }
}
