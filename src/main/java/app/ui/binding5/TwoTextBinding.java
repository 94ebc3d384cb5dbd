/*
 * View binding for a hashtag item with two texts, the tag and a more label, under a
 * ConstraintLayout root. It is created by inflate, which always inflates detached and adds the
 * view itself, or by bind on an existing view. Both paths end in bind's lookups.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import show.grip.R;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final AppCompatTextView firstText;
   @NonNull
   public final AppCompatTextView secondText;

   public TwoTextBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView firstText,
         @NonNull AppCompatTextView secondText) {
      this.root = root;
      this.firstText = firstText;
      this.secondText = secondText;
   }

   /**
    * Inflates the shorts page's hashtag item (layout shorts_hashtag_item): the tag and the "more" text.
    */
   @NonNull
   public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with false keeps root as the item view; parent may be null only when
      // attachToParent is false, since addView is called on it otherwise.
      View root = inflater.inflate(R.layout.shorts_hashtag_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static TwoTextBinding bind(@NonNull View rootView) {
      int id = R.id.shorts_hashtag_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText != null) {
         id = R.id.shorts_hashtag_more_text;
         AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
         if (secondText != null) {
            // Both texts must exist; if the tag text is missing, the more text is never looked up.
            return new TwoTextBinding((ConstraintLayout) rootView, firstText, secondText);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
