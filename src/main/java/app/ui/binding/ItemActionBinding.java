/*
 * Abstract data binding base for an item row that exposes title, value and detail text plus an
 * action button, with an InputFieldState as its view model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.InputFieldState;

public abstract class ItemActionBinding
extends ViewDataBinding {
   public static final int LAYOUT_FLAGS = 0;
   @NonNull
   public final ImageButton actionButton;
   @NonNull
   public final TextView detailText;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView valueText;
   public InputFieldState viewModel;

   /**
    * Argument order differs from field order: the first TextView becomes the title, the second the
    * value and the third the detail; the 0 passed to super means no observed local fields.
    */
   public ItemActionBinding(Object object, View view, TextView textView, ImageButton imageButton, TextView textView2, TextView textView3) {
      super(object, view, 0);
      this.titleText = textView;
      this.actionButton = imageButton;
      this.valueText = textView2;
      this.detailText = textView3;
   }

}
