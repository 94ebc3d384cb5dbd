/*
 * View binding for a tap overlay: an animation view and a play image under a ConstraintLayout
 * root. bind looks up the animation first, then the image, and throws if either is missing.
 */
package app.ui.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import show.grip.R;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class LottieBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final LottieAnimationView animation;
   @NonNull
   public final AppCompatImageView image;

   public LottieBinding(@NonNull ConstraintLayout root, @NonNull LottieAnimationView animation, @NonNull AppCompatImageView image) {
      this.root = root;
      this.animation = animation;
      this.image = image;
   }
   /**
    * Binds the shorts page's tap overlay: like animation and play icon (fragment_shorts); throws when a view is missing.
    */
   @NonNull
   public static LottieBinding bind(@NonNull View rootView) {
      // id tracks the current lookup so the message after the nested checks names the absent view;
      // when the animation is missing, the play image is never looked up.
      int id = R.id.shorts_like_animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation != null) {
         id = R.id.shorts_play_image;
         AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
         if (image != null) {
            // The root cast assumes the overlay layout's root is a ConstraintLayout.
            return new LottieBinding((ConstraintLayout) rootView, animation, image);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }


   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
