/*
 * Abstract data binding for a full-width content row. It holds final references to the text,
 * count, price, play button, video player, thumbnail and footer views, plus a PlayerControlState
 * variable. Two observable slots are reserved for the subclass's binding logic. inflate builds the
 * row and returns the VideoItemBinding3 implementation, so callers work with this abstract type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model4.PlayerControlState;

import co.dalleno.common.number.text.ui.NumberTextView;
import co.dalleno.common.ui.widget.CircleFrameLayout;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;

public abstract class VideoItemBinding2 extends ViewDataBinding {
  public static final int VIEW_FLAG = 0;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final NumberTextView countView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final CoveredVideoPlayerView videoPlayer;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final CircleFrameLayout progressRing;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView viewsText;

  @NonNull
  public final TextView likesText;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final NumberTextView priceView;

  /**
   * This class declares no setter, so a subclass or outside code assigns this public field.
   */
  public PlayerControlState playerModel;

  public VideoItemBinding2(Object _bindingComponent, View _root, TextView titleText,
      TextView subtitleText, TextView captionText, NumberTextView countView, TextView durationText,
      ImageButton playButton, CoveredVideoPlayerView videoPlayer, ImageView thumbnailImage,
      CircleFrameLayout progressRing, ImageView badgeImage, ConstraintLayout footerLayout,
      TextView viewsText, TextView likesText, ImageView moreIcon, TextView authorText,
      TextView dateText, TextView commentsText, NumberTextView priceView) {
    // 2 reserves two observable slots, available to the subclass as onFieldChange levels 0 and 1.
    super(_bindingComponent, _root, 2);
    // The views arrive already located by the subclass; this constructor only keeps the
    // references.
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.countView = countView;
    this.durationText = durationText;
    this.playButton = playButton;
    this.videoPlayer = videoPlayer;
    this.thumbnailImage = thumbnailImage;
    this.progressRing = progressRing;
    this.badgeImage = badgeImage;
    this.footerLayout = footerLayout;
    this.viewsText = viewsText;
    this.likesText = likesText;
    this.moreIcon = moreIcon;
    this.authorText = authorText;
    this.dateText = dateText;
    this.commentsText = commentsText;
    this.priceView = priceView;
  }

  /** One full-width content row: VideoItemBinding3 on layout common_item_full_width_content_view. */
  @NonNull
  public static VideoItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated without attaching, so root supplies layout params only; the layout is named by an
    // integer literal instead of an R constant.
    View view = inflater.inflate(2131558693 /* common_item_full_width_content_view, pinned */, root, false);
    // With attachToRoot true, root must not be null, because addView is called on it.
    if (attachToRoot) {
      root.addView(view);
    }
    // A null component means this binding uses no DataBindingComponent for its adapters.
    return new VideoItemBinding3(null, view);
  }
}
