package app.ui.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for a constraint layout holding one text view; the root is what getRoot returns.
 */
public final class SimpleTextBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final AppCompatTextView text;

   /**
    * Stores the given views as-is; no lookup or null check happens here.
    */
   public SimpleTextBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView text) {
      this.root = root;
      this.text = text;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
