/*
 * Abstract data-binding base holding a covered video player view and a playback-state field, with
 * two observable slots reserved in the base binding. Binding the state onto the player is left to
 * a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.PlaybackState;

import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    @NonNull
    public final CoveredVideoPlayerView videoPlayer;

    public PlaybackState playerState;

    public VideoPlayerBinding(Object _bindingComponent, View _root,
                              CoveredVideoPlayerView videoPlayer) {
        super(_bindingComponent, _root, 2);
        this.videoPlayer = videoPlayer;
    }
}
