/*
 * Abstract data binding base for a closable header: it holds the close button, the title text and
 * a mutable ImageState view model, and the 0 passed to super means it observes no local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ImageState;

public abstract class ClosableHeaderBinding
extends ViewDataBinding {
   public static final int LAYOUT_FLAGS = 0;
   @NonNull
   public final ImageButton closeButton;
   @NonNull
   public final TextView titleText;
   public ImageState viewModel;

   public ClosableHeaderBinding(Object object, View view, ImageButton imageButton, TextView textView) {
      super(object, view, 0);
      this.closeButton = imageButton;
      this.titleText = textView;
   }

}
