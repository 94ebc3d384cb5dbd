/*
 * Abstract binding for a layout with one image view and one title view, with a ContentHeaderModel
 * presenter field for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ContentHeaderModel;

public abstract class ImageTextBinding3 extends ViewDataBinding {
   public static final int DEFAULT_STATE;
   @NonNull
   public final ImageView imageView;
   public ContentHeaderModel presenter;
   @NonNull
   public final TextView titleView;

   static {
      DEFAULT_STATE = 0;
   }

   public ImageTextBinding3(View root, ImageView imageView, TextView titleView, Object bindingComponent) {
      // Reserves one local observable field slot. In this constructor the binding component is the
      // last parameter, unlike the other bindings here, so callers must pass arguments in this
      // order.
      super(bindingComponent, root, 1);
      this.imageView = imageView;
      this.titleView = titleView;
   }
}
