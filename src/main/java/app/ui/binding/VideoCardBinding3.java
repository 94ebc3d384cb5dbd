/*
 * Abstract data binding base for a video card. It keeps references to the card's layouts, five
 * text views, two GlideImageView images and a CoveredVideoPlayerView, plus a mutable
 * ContentDetailModel view model for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.GlideImageView;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;
import app.model4.ContentDetailModel;

public abstract class VideoCardBinding3
extends ViewDataBinding {
   public static final int LAYOUT_FLAGS = 0;
   @NonNull
   public final GlideImageView avatarImage;
   @NonNull
   public final RoundedConstraintLayout cardLayout;
   @NonNull
   public final TextView dateText;
   @NonNull
   public final TextView durationText;
   @NonNull
   public final TextView nameText;
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final GlideImageView thumbnailImage;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final CoveredVideoPlayerView videoPlayer;
   public ContentDetailModel viewModel;

   public VideoCardBinding3(Object object, View view, RoundedConstraintLayout roundedConstraintLayout, TextView textView, CoveredVideoPlayerView coveredVideoPlayerView, GlideImageView glideImageView, ConstraintLayout constraintLayout, TextView textView2, GlideImageView glideImageView2, TextView textView3, TextView textView4, TextView textView5) {
      // The 2 passed to super reserves two observed local fields, where the header and item
      // bindings reserve none. The first GlideImageView argument becomes thumbnailImage and the
      // second avatarImage, and the five TextViews become title, duration, name, subtitle and date
      // in that order.
      super(object, view, 2);
      this.cardLayout = roundedConstraintLayout;
      this.titleText = textView;
      this.videoPlayer = coveredVideoPlayerView;
      this.thumbnailImage = glideImageView;
      this.rootLayout = constraintLayout;
      this.durationText = textView2;
      this.avatarImage = glideImageView2;
      this.nameText = textView3;
      this.subtitleText = textView4;
      this.dateText = textView5;
   }

}
