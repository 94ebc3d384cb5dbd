/*
 * Binding with no bind method: inflate is its only factory and looks the text up directly on the
 * inflated root.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import show.grip.R;

public final class SimpleTextBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final AppCompatTextView text;

   public SimpleTextBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView text) {
      this.root = root;
      this.text = text;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }

   /** The hashtag shorts list's count row (shorts_count_item_view): its one text. */
   @NonNull
   public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // With attachToParent true the inflater returns parent rather than the new row, so the row
      // is taken as parent's last child instead.
      View root = inflater.inflate(R.layout.shorts_count_item_view, parent, attachToParent);
      if (attachToParent) {
         root = parent.getChildAt(parent.getChildCount() - 1);
      }
      // Both casts require the row root to be a ConstraintLayout and the text to be an
      // AppCompatTextView.
      return new SimpleTextBinding((ConstraintLayout) root, (AppCompatTextView) root.findViewById(R.id.shorts_count_text));
   }
}
