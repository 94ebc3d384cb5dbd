package app.ui.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import co.dalleno.common.ui.widget.TouchConsumeConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is a touch-consuming constraint layout wrapping one text view.
 */
public final class TouchTextBinding implements ViewBinding {
   @NonNull
   public final TouchConsumeConstraintLayout root;
   @NonNull
   public final AppCompatTextView text;

   /**
    * The textList parameter is stored in the text field.
    */
   public TouchTextBinding(@NonNull TouchConsumeConstraintLayout root, @NonNull AppCompatTextView textList) {
      this.root = root;
      this.text = textList;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
