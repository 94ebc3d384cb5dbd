/*
 * View binding for a screen that holds a single ViewPager2 under a ConstraintLayout root. inflate
 * is its only factory. It inflates the layout by a literal resource ID, always detached from
 * parent, and then requires the pager child.
 */
package app.ui.binding5;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

public final class ViewPagerBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final ViewPager2 pager;


   public ViewPagerBinding(@NonNull ConstraintLayout root, @NonNull ViewPager2 pager) {
      this.root = root;
      this.pager = pager;
   }

   @NonNull
   public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
      // Passing false means the view is never added to parent here; this factory has no attach
      // option.
      View view = inflater.inflate(2131559233, parent, false);
      int id = 2131365318;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, id);
      if (pager == null) {

         String resId = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resId));
      } else {
         return new ViewPagerBinding((ConstraintLayout)view, pager);
      }
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
