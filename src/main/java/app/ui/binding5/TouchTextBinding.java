/*
 * View binding for a punishment overlay: a TouchConsumeConstraintLayout root with a single text
 * child. bind looks up the text and throws with its resource name when it is absent.
 */
package app.ui.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import show.grip.R;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;

import co.dalleno.common.ui.widget.TouchConsumeConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TouchTextBinding implements ViewBinding {
   @NonNull
   public final TouchConsumeConstraintLayout root;
   @NonNull
   public final AppCompatTextView text;

   public TouchTextBinding(@NonNull TouchConsumeConstraintLayout root, @NonNull AppCompatTextView textList) {
      this.root = root;
      this.text = textList;
   }
   /**
    * Binds the shorts page's punishment overlay (fragment_shorts); throws when a view is missing.
    */
   @NonNull
   public static TouchTextBinding bind(@NonNull View rootView) {
      int id = R.id.shorts_punishment_text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text != null) {
         // The root cast requires the overlay root to be a TouchConsumeConstraintLayout; a plain
         // ConstraintLayout fails here even when the text is found.
         return new TouchTextBinding((TouchConsumeConstraintLayout) rootView, text);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }


   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
