/*
 * View binding for a description panel under one ConstraintLayout root: a date-time text, a
 * description text, a hashtag list, a view-count group and a view-count number. bind is the only
 * factory. It resolves the children in a fixed order and either returns a complete binding or
 * throws.
 */
package app.ui.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import show.grip.R;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.datetime.ui.view.DateTimeTextView;
import co.dalleno.common.number.text.ui.NumberTextView;

import androidx.viewbinding.ViewBinding;

public final class DateTimeBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final DateTimeTextView dateTime;
   @NonNull
   public final AppCompatTextView text;
   @NonNull
   public final RecyclerView recycler;
   @NonNull
   public final Group group;
   @NonNull
   public final NumberTextView number;

   public DateTimeBinding(@NonNull ConstraintLayout root, @NonNull DateTimeTextView dateTime, @NonNull AppCompatTextView text, @NonNull RecyclerView recycler, @NonNull Group group, @NonNull NumberTextView number) {
      this.root = root;
      this.dateTime = dateTime;
      this.text = text;
      this.recycler = recycler;
      this.group = group;
      this.number = number;
   }
   /**
    * Binds the shorts page's description (fragment_shorts); throws when a view is missing.
    */
   @NonNull
   public static DateTimeBinding bind(@NonNull View rootView) {
      // id always holds the ID being looked up, so the single throw at the end can name whichever
      // child was missing first.
      int id = R.id.shorts_date_time;
      DateTimeTextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime != null) {
         id = R.id.shorts_description_text;
         AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
         if (text != null) {
            id = R.id.shorts_hashtag_list;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler != null) {
               id = R.id.shorts_view_count_and_date_group;
               Group group = ViewBindings.findChildViewById(rootView, id);
               if (group != null) {
                  id = R.id.shorts_view_count;
                  NumberTextView number = ViewBindings.findChildViewById(rootView, id);
                  if (number != null) {
                     // Casting rootView assumes the bound layout's root is a ConstraintLayout; any
                     // other root throws ClassCastException.
                     return new DateTimeBinding((ConstraintLayout) rootView, dateTime, text, recycler, group, number);
                  }
               }
            }
         }
      }
      // Reached only after a lookup returned null; getResourceName turns the numeric ID into its
      // resource name for the message, so a missing hashtag list, for example, reports the
      // shorts_hashtag_list name.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }


   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
