/*
 * Abstract data-binding base holding a poster image, a VideoPlayerView and their ConstraintLayout,
 * bound to a ControlViewModel that subclasses set through setViewModel. The constructor only
 * stores the three views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.player.VideoPlayerView;
import app.ui.contract.ControlViewModel;

public abstract class VideoBinding2 extends ViewDataBinding {
  public ControlViewModel mViewModel;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final VideoPlayerView videoPlayer;

  @NonNull
  public final ConstraintLayout rootLayout;

  public VideoBinding2(Object _bindingComponent, View _root,
      ImageView posterImage, VideoPlayerView videoPlayer, ConstraintLayout rootLayout) {
    // The 9 is the number of observable local fields a subclass may register.
    super(_bindingComponent, _root, 9);
    this.posterImage = posterImage;
    this.videoPlayer = videoPlayer;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(ControlViewModel ViewModel);

}
