/*
 * View binding for a set of action buttons under a ConstraintLayout root: share and more as image
 * buttons, comment, coupon and like counts as number text views, plus one text. bind resolves the
 * six children in order and returns a binding only when all of them exist.
 */
package app.ui.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import show.grip.R;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.dalleno.common.number.text.ui.NumberTextView;

import androidx.viewbinding.ViewBinding;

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

   public NumberPanelBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageButton button, @NonNull NumberTextView firstNumber, @NonNull NumberTextView secondNumber, @NonNull NumberTextView thirdNumber, @NonNull AppCompatImageButton actionButton, @NonNull AppCompatTextView text) {
      this.root = root;
      this.button = button;
      this.firstNumber = firstNumber;
      this.secondNumber = secondNumber;
      this.thirdNumber = thirdNumber;
      this.actionButton = actionButton;
      this.text = text;
   }
   /**
    * Binds the shorts page's buttons (fragment_shorts); throws when a view is missing.
    */
   @NonNull
   public static NumberPanelBinding bind(@NonNull View rootView) {
      // Field names follow types, not roles: button is share, firstNumber comment, secondNumber
      // coupon, thirdNumber like, actionButton more; check the ID when wiring a click or a count.
      int id = R.id.shorts_share_button;
      AppCompatImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button != null) {
         id = R.id.shorts_comment_button;
         // The comment, coupon and like IDs are bound as NumberTextView, so the layout must
         // declare those views with that class or the assignment fails at runtime.
         NumberTextView firstNumber = ViewBindings.findChildViewById(rootView, id);
         if (firstNumber != null) {
            id = R.id.shorts_coupon_button;
            NumberTextView secondNumber = ViewBindings.findChildViewById(rootView, id);
            if (secondNumber != null) {
               id = R.id.shorts_like_button;
               NumberTextView thirdNumber = ViewBindings.findChildViewById(rootView, id);
               if (thirdNumber != null) {
                  id = R.id.shorts_more_button;
                  AppCompatImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
                  if (actionButton != null) {
                     id = R.id.shorts_buttons_text;
                     AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
                     if (text != null) {
                        // The three number views share a type, so passing them to the constructor
                        // in another order would still compile.
                        return new NumberPanelBinding((ConstraintLayout) rootView, button, firstNumber, secondNumber, thirdNumber, actionButton, text);
                     }
                  }
               }
            }
         }
      }
      // Names the first ID in the sequence that was not found, e.g. the coupon ID when share and
      // comment exist but coupon does not.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }


   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
