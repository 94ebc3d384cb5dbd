package app.ui.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Top-level binding for the profile layout, made mostly of nested bindings for included sections
 * plus an image and progress bar.
 */
public final class ProfileBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final NumberPanelBinding numberPanel;
   @NonNull
   public final DateTimeBinding dateTimePanel;
   @NonNull
   public final ImageView image;
   @NonNull
   public final RoundedCardBinding roundedPanel;
   @NonNull
   public final DualGroupBinding groupPanel;
   @NonNull
   public final ProgressBar progress;
   @NonNull
   public final FrameContainerBinding frameContainer;
   @NonNull
   public final LottieBinding lottieSection;

   /**
    * Each nested binding must already be bound from its included layout before being passed in.
    */
   public ProfileBinding(@NonNull ConstraintLayout root, @NonNull NumberPanelBinding numberPanet, @NonNull DateTimeBinding dateTimePanel, @NonNull ImageView image, @NonNull RoundedCardBinding roundedCardPanel, @NonNull DualGroupBinding groupPanel, @NonNull ProgressBar progress, @NonNull FrameContainerBinding frameContainer, @NonNull LottieBinding lottieSection) {
      this.root = root;
      this.numberPanel = numberPanet;
      this.dateTimePanel = dateTimePanel;
      this.image = image;
      // The roundedCardPanel parameter is stored in the roundedPanel field.
      this.roundedPanel = roundedCardPanel;
      this.groupPanel = groupPanel;
      this.progress = progress;
      this.frameContainer = frameContainer;
      this.lottieSection = lottieSection;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
