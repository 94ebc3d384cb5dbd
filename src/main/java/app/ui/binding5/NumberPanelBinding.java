package app.ui.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.dalleno.common.number.text.ui.NumberTextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for a panel with two image buttons, three number views and a text view.
 */
public final class NumberPanelBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final AppCompatImageButton button;
   @NonNull
   public final NumberTextView firstNumber;
   @NonNull
   public final NumberTextView secondNumber;
   @NonNull
   public final NumberTextView thirdNumber;
   @NonNull
   public final AppCompatImageButton actionButton;
   @NonNull
   public final AppCompatTextView text;

   /**
    * Arguments are positional; swapping the two buttons or the three number views compiles but
    * binds the wrong views.
    */
   public NumberPanelBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageButton button, @NonNull NumberTextView firstNumber, @NonNull NumberTextView secondNumber, @NonNull NumberTextView thirdNumber, @NonNull AppCompatImageButton actionButton, @NonNull AppCompatTextView text) {
      this.root = root;
      this.button = button;
      this.firstNumber = firstNumber;
      this.secondNumber = secondNumber;
      this.thirdNumber = thirdNumber;
      this.actionButton = actionButton;
      this.text = text;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
