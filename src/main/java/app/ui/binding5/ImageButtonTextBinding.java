/*
 * View binding for a ConstraintLayout that holds an image button and a text view, found by literal
 * numeric IDs. bind checks the button first, then the text, and throws at the first one missing.
 */
package app.ui.binding5;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageButtonTextBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final AppCompatImageButton button;
   @NonNull
   public final TextView text;

   public ImageButtonTextBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageButton button, @NonNull TextView text) {
      this.root = root;
      this.button = button;
      this.text = text;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }

   @NonNull
   public static ImageButtonTextBinding bind(@NonNull View view) {
      // These literals must match the IDs in the inflated layout; a mismatch makes the lookup
      // return null and bind throw.
      int id = 2131362068;
      AppCompatImageButton button = (AppCompatImageButton)ViewBindings.findChildViewById(view, id);
      if(button == null) {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         id = 2131365147;
         TextView text = (TextView)ViewBindings.findChildViewById(view, id);
         if(text == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         } else {
            // Reached only when both children exist; the cast requires the bound view itself to be
            // a ConstraintLayout.
            return new ImageButtonTextBinding((ConstraintLayout)view, button, text);
         }
      }
   }
}
