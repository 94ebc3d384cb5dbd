/*
 * View binding for a video panel: a cover image and a player view under a ConstraintLayout root.
 * bind looks up the cover first, then the player, and throws naming the first one missing.
 */
package app.ui.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import show.grip.R;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.dalleno.common.ui.widget.player.VideoPlayerView;

import androidx.viewbinding.ViewBinding;

public final class VideoPlayerBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final AppCompatImageView image;
   @NonNull
   public final VideoPlayerView player;

   public VideoPlayerBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView image, @NonNull VideoPlayerView player) {
      this.root = root;
      this.image = image;
      this.player = player;
   }
   /**
    * Binds the shorts page's cover and player (fragment_shorts); throws when a view is missing.
    */
   @NonNull
   public static VideoPlayerBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so the final throw names the cover ID when it is
      // absent and the player ID otherwise.
      int id = R.id.shorts_cover_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image != null) {
         id = R.id.shorts_player;
         VideoPlayerView player = ViewBindings.findChildViewById(rootView, id);
         if (player != null) {
            // The root cast assumes the panel's root is a ConstraintLayout.
            return new VideoPlayerBinding((ConstraintLayout) rootView, image, player);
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
