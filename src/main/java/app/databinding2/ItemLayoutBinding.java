/*
 * Gives typed, final references to the views of the item_layout layout. inflate builds the view
 * tree from the layout without attaching it, adds the root to the parent only when asked, then
 * hands the root to bind. bind finds each required child by ID in a fixed order. It then either
 * builds the binding from the root and all nine children, or throws with the first ID it could not
 * find. getRoot returns the root that was passed to the constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import show.grip.R;

public final class ItemLayoutBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final LinearLayout bottomContainer;
   @NonNull
   public final LinearLayout centerContainer;
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ConstraintLayout contentLayout;
   @NonNull
   public final View divider;
   @NonNull
   public final LinearLayout footerContainer;
   @NonNull
   public final AppCompatImageView iconImage;
   @NonNull
   public final LinearLayout leftContainer;
   @NonNull
   public final LinearLayout rightContainer;
   @NonNull
   public final SwitchCompat toggleSwitch;

   /**
    * Takes the root followed by the children in lookup order; bind passes only views it has found,
    * so every field is set once and none is null.
    */
   public ItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout leftContainer,
      @NonNull LinearLayout centerContainer,
      @NonNull View divider,
      @NonNull LinearLayout rightContainer,
      @NonNull AppCompatImageView iconImage,
      @NonNull ConstraintLayout contentLayout,
      @NonNull SwitchCompat toggleSwitch,
      @NonNull LinearLayout footerContainer,
      @NonNull LinearLayout bottomContainer) {
      this.rootView = rootView;
      this.leftContainer = leftContainer;
      this.centerContainer = centerContainer;
      this.divider = divider;
      this.rightContainer = rightContainer;
      this.iconImage = iconImage;
      this.contentLayout = contentLayout;
      this.toggleSwitch = toggleSwitch;
      this.footerContainer = footerContainer;
      this.bottomContainer = bottomContainer;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false while still giving the parent lets the parent supply layout parameters for
      // the root without adding it, so adding is left to the next step.
      View root = inflater.inflate(R.layout.item_layout, parent, false);
      if (attachToParent) {
         // When attachToParent is true, parent must not be null, or addView throws a
         // NullPointerException.
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemLayoutBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so when a lookup returns null it still holds the ID
      // that failed, and the nesting stops at the first missing view. For example, if the divider
      // is absent, id is R.id.divider and the message names that view.
      int id = R.id.left_container;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer != null) {
         id = R.id.center_container;
         LinearLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
         if (centerContainer != null) {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
               id = R.id.right_container;
               LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
               if (rightContainer != null) {
                  id = R.id.icon_image;
                  AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                  if (iconImage != null) {
                     id = R.id.content_layout;
                     ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                     if (contentLayout != null) {
                        id = R.id.toggle_switch;
                        SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
                        if (toggleSwitch != null) {
                           id = R.id.footer_container;
                           LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
                           if (footerContainer != null) {
                              id = R.id.bottom_container;
                              LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
                              if (bottomContainer != null) {
                                 // The root must be a ConstraintLayout; any other root type throws
                                 // a ClassCastException here.
                                 return new ItemLayoutBinding((ConstraintLayout) rootView, leftContainer, centerContainer, divider,
                                       rightContainer, iconImage, contentLayout, toggleSwitch, footerContainer, bottomContainer);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // getResourceName turns the numeric ID into its full resource name, so the message carries
      // that name rather than a number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
