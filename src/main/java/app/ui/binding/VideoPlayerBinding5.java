/*
 * Declares an abstract data binding that holds a label text, three covered video player views, two
 * image views, a circle frame layout and name and subtitle texts, plus a public ProductDetailState
 * field for which this class declares no setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ProductDetailState;
import co.dalleno.common.ui.widget.CircleFrameLayout;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;

public abstract class VideoPlayerBinding5 extends ViewDataBinding {

  public static final int NO_ID = 0;
  /**
   * Public and with no setter in this class, so it is null until assigned.
   */
  public ProductDetailState mVideoState;
  @NonNull
  public final TextView labelText;
  @NonNull
  public final CoveredVideoPlayerView firstVideoPlayer;
  @NonNull
  public final CoveredVideoPlayerView secondVideoPlayer;
  @NonNull
  public final CoveredVideoPlayerView thirdVideoPlayer;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final CircleFrameLayout circleFrameLayout;
  @NonNull
  public final ImageView secondImageView;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView subtitleText;

  /**
   * The nine views are stored in the order given: label, the three players, first image, circle
   * frame, second image, name and subtitle.
   */
  public VideoPlayerBinding5(Object bindingComponent, View root, TextView textView,
      CoveredVideoPlayerView coveredVideoPlayerView, CoveredVideoPlayerView coveredVideoPlayerView2,
      CoveredVideoPlayerView coveredVideoPlayerView3, ImageView imageView,
      CircleFrameLayout circleFrameLayout, ImageView imageView2, TextView textView2,
      TextView textView3) {
    // Reserves 6 local observable field slots, so a subclass can register up to that many
    // observables for change tracking.
    super(bindingComponent, root, 6);
    this.labelText = textView;
    this.firstVideoPlayer = coveredVideoPlayerView;
    this.secondVideoPlayer = coveredVideoPlayerView2;
    this.thirdVideoPlayer = coveredVideoPlayerView3;
    this.imageView = imageView;
    this.circleFrameLayout = circleFrameLayout;
    this.secondImageView = imageView2;
    this.nameText = textView2;
    this.subtitleText = textView3;
  }
}
