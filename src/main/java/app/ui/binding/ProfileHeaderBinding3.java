/*
 * Abstract binding for a header layout with one text button, two image buttons, four text views,
 * two image views and a ConstraintLayout container, plus a ScreenUiState view model set through
 * the abstract setViewModel. Subclasses fill the views from that view model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ScreenUiState;

public abstract class ProfileHeaderBinding3 extends ViewDataBinding {
   @NonNull
   public final AppCompatButton buttonAction;
   @NonNull
   public final ImageButton buttonSecondary;
   @NonNull
   public final ImageButton buttonTertiary;
   @NonNull
   public final AppCompatTextView captionView;
   @NonNull
   public final ConstraintLayout containerLayout;
   @NonNull
   public final AppCompatTextView descriptionView;
   @NonNull
   public final AppCompatImageView iconView;
   @NonNull
   public final ImageView imageView;
   @NonNull
   public final AppCompatTextView labelView;
   @NonNull
   public final TextView titleView;
   public ScreenUiState viewModel;

   /**
    * Parameter order differs from field order. Each view is assigned to the field of its role; for
    * example, the second argument becomes titleView and the last becomes iconView.
    */
   public ProfileHeaderBinding3(Object bindingComponent, View root, AppCompatButton buttonAction, TextView titleView, ConstraintLayout containerLayout, AppCompatTextView descriptionView,
         ImageView imageView, ImageButton buttonSecondary, AppCompatTextView labelView, ImageButton buttonTertiary, AppCompatTextView captionView,
         AppCompatImageView iconView) {
      // Reserves 11 local observable field slots in ViewDataBinding, and subclasses register
      // observed values by index within that range.
      super(bindingComponent, root, 11);
      this.buttonAction = buttonAction;
      this.titleView = titleView;
      this.containerLayout = containerLayout;
      this.descriptionView = descriptionView;
      this.imageView = imageView;
      this.buttonSecondary = buttonSecondary;
      this.labelView = labelView;
      this.buttonTertiary = buttonTertiary;
      this.captionView = captionView;
      this.iconView = iconView;
   }

   public abstract void setViewModel(ScreenUiState viewModel);
}
