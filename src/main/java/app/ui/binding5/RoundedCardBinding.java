package app.ui.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import co.dalleno.common.number.text.ui.NumberTextView;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for a rounded card; both the root and an inner container are rounded layouts.
 */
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
   /**
    * A second rounded layout inside the card, separate from the root.
    */
   @NonNull
   public final RoundedConstraintLayout container;
   @NonNull
   public final AppCompatTextView actionText;

   /**
    * Eight arguments are positional; the three text views share a type, so mixing their order
    * still compiles.
    */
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

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
