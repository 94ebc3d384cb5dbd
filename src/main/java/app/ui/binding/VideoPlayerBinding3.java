/*
 * Abstract data binding base that wraps a single CoveredVideoPlayerView together with a
 * PlaybackControls variable, and it reserves two local field slots for values observed by
 * subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.PlaybackControls;

import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;

@SuppressWarnings("InnerClassMayBeStatic")
public abstract class VideoPlayerBinding3 extends ViewDataBinding {

    @NonNull public final CoveredVideoPlayerView videoPlayer;
    public PlaybackControls playbackHandler;

    public VideoPlayerBinding3(Object component, View view, CoveredVideoPlayerView videoPlayer) {
        super(component, view, 2);

        this.videoPlayer = videoPlayer;
    }
}
