/*
 * Top-level view binding for a shorts page body. It finds five included sub-layouts plus a
 * gradient image and a progress bar, and hands each included layout to its own binding's bind. The
 * lookups run in a fixed order (buttons, description, gradient, product, profile, progress,
 * reservation, tap), and each must succeed before the next starts. A missing top-level child is
 * reported here; a missing view inside an included layout is reported by that child's bind.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import show.grip.R;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ProfileBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   /**
    * Each panel field is a nested binding whose getRoot returns the included container view.
    */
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

   public ProfileBinding(@NonNull ConstraintLayout root, @NonNull NumberPanelBinding numberPanet, @NonNull DateTimeBinding dateTimePanel, @NonNull ImageView image, @NonNull RoundedCardBinding roundedCardPanel, @NonNull DualGroupBinding groupPanel, @NonNull ProgressBar progress, @NonNull FrameContainerBinding frameContainer, @NonNull LottieBinding lottieSection) {
      this.root = root;
      this.numberPanel = numberPanet;
      this.dateTimePanel = dateTimePanel;
      this.image = image;
      this.roundedPanel = roundedCardPanel;
      this.groupPanel = groupPanel;
      this.progress = progress;
      this.frameContainer = frameContainer;
      this.lottieSection = lottieSection;
   }
   /**
    * Binds the shorts page's body: buttons, description, product, profile, progress, reservation, tap overlay (fragment_shorts); throws when a view is missing.
    */
   @NonNull
   public static ProfileBinding bind(@NonNull View rootView) {
      int id = R.id.shorts_buttons_layout;
      View numberPanelView = ViewBindings.findChildViewById(rootView, id);
      if (numberPanelView != null) {
         // A child's bind runs as soon as its container is found, so an error inside the buttons
         // panel is thrown before any later top-level child is checked.
         NumberPanelBinding numberPanel = NumberPanelBinding.bind(numberPanelView);
         id = R.id.shorts_description_layout;
         View dateTimePanelView = ViewBindings.findChildViewById(rootView, id);
         if (dateTimePanelView != null) {
            DateTimeBinding dateTimePanel = DateTimeBinding.bind(dateTimePanelView);
            id = R.id.shorts_more_gradient;
            // The gradient is bound as a plain ImageView, so any ImageView subclass in the layout
            // satisfies it.
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
               id = R.id.shorts_product_layout;
               View roundedPanelView = ViewBindings.findChildViewById(rootView, id);
               if (roundedPanelView != null) {
                  RoundedCardBinding roundedPanel = RoundedCardBinding.bind(roundedPanelView);
                  id = R.id.shorts_profile_layout;
                  View groupPanelView = ViewBindings.findChildViewById(rootView, id);
                  if (groupPanelView != null) {
                     DualGroupBinding groupPanel = DualGroupBinding.bind(groupPanelView);
                     id = R.id.shorts_progress;
                     ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                     if (progress != null) {
                        id = R.id.shorts_reservation_layout;
                        View frameContainerView = ViewBindings.findChildViewById(rootView, id);
                        if (frameContainerView != null) {
                           // The reservation container's root must be a FrameLayout, since
                           // FrameContainerBinding casts it; the other included roots are
                           // ConstraintLayout or RoundedConstraintLayout.
                           FrameContainerBinding frameContainer = FrameContainerBinding.bind(frameContainerView);
                           id = R.id.shorts_tap_layout;
                           View lottieSectionView = ViewBindings.findChildViewById(rootView, id);
                           if (lottieSectionView != null) {
                              LottieBinding lottieSection = LottieBinding.bind(lottieSectionView);
                              // Built only after all eight children resolved; the root itself is
                              // cast to ConstraintLayout.
                              return new ProfileBinding((ConstraintLayout) rootView, numberPanel, dateTimePanel, image, roundedPanel, groupPanel, progress, frameContainer, lottieSection);
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // id holds whichever top-level ID failed, e.g. the progress ID when every panel before it
      // was found.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }


   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
