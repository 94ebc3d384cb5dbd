package app.ui.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding pairing a Lottie animation view with a static image in one layout.
 */
public final class LottieBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final LottieAnimationView animation;
   @NonNull
   public final AppCompatImageView image;

   /**
    * Both children are stored unchecked and must belong to the given root.
    */
   public LottieBinding(@NonNull ConstraintLayout root, @NonNull LottieAnimationView animation, @NonNull AppCompatImageView image) {
      this.root = root;
      this.animation = animation;
      this.image = image;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }
}
