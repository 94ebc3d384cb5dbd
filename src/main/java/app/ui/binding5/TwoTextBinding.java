package app.ui.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for a constraint layout with two text views.
 */
public final class TwoTextBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final AppCompatTextView firstText;
   @NonNull
   public final AppCompatTextView secondText;

   /**
    * All three views are stored unchecked; callers must pass non-null views from the same inflated
    * layout.
    */
   public TwoTextBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView firstText,
         @NonNull AppCompatTextView secondText) {
      this.root = root;
      this.firstText = firstText;
      this.secondText = secondText;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
