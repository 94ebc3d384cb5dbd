/*
 * View binding for an owner row under a ConstraintLayout root: a follow button text, a follow
 * coupon text, live-indicator and monthly-seller groups, a profile image and a user name. bind
 * looks up the six children in sequence and builds the binding only when all are present.
 * Otherwise it throws, naming the first one missing.
 */
package app.ui.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import show.grip.R;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

public final class DualGroupBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final AppCompatTextView title;
   @NonNull
   public final AppCompatTextView subtitle;
   @NonNull
   public final Group firstGroup;
   @NonNull
   public final Group secondGroup;
   @NonNull
   public final AppCompatImageView icon;
   @NonNull
   public final AppCompatTextView text;

   public DualGroupBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle, @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView text) {
      this.root = root;
      this.title = title;
      this.subtitle = subtitle;
      this.firstGroup = firstGroup;
      this.secondGroup = secondGroup;
      this.icon = icon;
      this.text = text;
   }
   /**
    * Binds the shorts page's owner row (fragment_shorts); throws when a view is missing.
    */
   @NonNull
   public static DualGroupBinding bind(@NonNull View rootView) {
      // Field names differ from the IDs: title is the follow button and subtitle the follow coupon
      // text, so match by ID when changing the layout.
      int id = R.id.shorts_follow_button;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
         id = R.id.shorts_follow_coupon;
         AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
         if (subtitle != null) {
            id = R.id.shorts_live_indicator_group;
            Group firstGroup = ViewBindings.findChildViewById(rootView, id);
            if (firstGroup != null) {
               id = R.id.shorts_monthly_seller_group;
               Group secondGroup = ViewBindings.findChildViewById(rootView, id);
               if (secondGroup != null) {
                  // The lookups are nested, so an ID is checked only after every earlier one was
                  // found; if both groups are missing, the error names the live-indicator group.
                  id = R.id.shorts_profile_image;
                  AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
                  if (icon != null) {
                     id = R.id.shorts_user_name;
                     AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
                     if (text != null) {
                        return new DualGroupBinding((ConstraintLayout) rootView, title, subtitle, firstGroup, secondGroup, icon, text);
                     }
                  }
               }
            }
         }
      }
      // id still holds the failing lookup's ID when control gets here, because each branch sets id
      // before its lookup.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }


   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
