/*
 * View binding for a product card whose root is a RoundedConstraintLayout. It holds discount-rate
 * and price texts, a count group and count number, a product image, an inner rounded container and
 * a product name. bind resolves the seven children in that order and throws with the resource name
 * of the first one missing.
 */
package app.ui.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import show.grip.R;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import co.dalleno.common.number.text.ui.NumberTextView;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RoundedCardBinding implements ViewBinding {
   @NonNull
   public final RoundedConstraintLayout root;
   @NonNull
   public final AppCompatTextView titleText;
   @NonNull
   public final AppCompatTextView subtitleText;
   @NonNull
   public final Group group;
   @NonNull
   public final NumberTextView amountNumber;
   @NonNull
   public final AppCompatImageView icon;
   @NonNull
   public final RoundedConstraintLayout container;
   @NonNull
   public final AppCompatTextView actionText;

   public RoundedCardBinding(@NonNull RoundedConstraintLayout root, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull Group group, @NonNull NumberTextView amountNumber, @NonNull AppCompatImageView icon, @NonNull RoundedConstraintLayout container, @NonNull AppCompatTextView actionText) {
      this.root = root;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.group = group;
      this.amountNumber = amountNumber;
      this.icon = icon;
      this.container = container;
      this.actionText = actionText;
   }
   /**
    * Binds the shorts page's product card (fragment_shorts); throws when a view is missing.
    */
   @NonNull
   public static RoundedCardBinding bind(@NonNull View rootView) {
      // Field names do not follow the IDs: titleText is the discount rate, subtitleText the price,
      // amountNumber the count, icon the image and actionText the product name.
      int id = R.id.shorts_product_discount_rate;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
         id = R.id.shorts_product_price;
         AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
         if (subtitleText != null) {
            id = R.id.shorts_product_count_group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group != null) {
               // The count group and the count number are separate lookups; a layout that has only
               // one of them still fails bind.
               id = R.id.shorts_product_count;
               NumberTextView amountNumber = ViewBindings.findChildViewById(rootView, id);
               if (amountNumber != null) {
                  id = R.id.shorts_product_image;
                  AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
                  if (icon != null) {
                     id = R.id.shorts_product_container;
                     // container is a RoundedConstraintLayout looked up under root, so both the
                     // root and this child must be of that class.
                     RoundedConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
                     if (container != null) {
                        id = R.id.shorts_product_name;
                        AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
                        if (actionText != null) {
                           // The root cast requires a RoundedConstraintLayout; binding this card
                           // on a plain ConstraintLayout root throws ClassCastException here.
                           return new RoundedCardBinding((RoundedConstraintLayout) rootView, titleText, subtitleText, group, amountNumber, icon, container, actionText);
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only after a null lookup; when the product image is absent, for example, the
      // message names the shorts_product_image ID.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }


   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
