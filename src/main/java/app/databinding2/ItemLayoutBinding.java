package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of one item layout so they can be reached without lookups; every field is
 * non-null.
 */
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
    * The parameter order differs from the field order, so arguments must be passed in this order
    * and not in declaration order.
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
      // The root is the outer ConstraintLayout and not contentLayout.
      return this.rootView;
   }
}
