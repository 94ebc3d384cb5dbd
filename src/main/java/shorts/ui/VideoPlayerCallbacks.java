/*
 * Registration points for the three listener kinds nested in VideoPlayerView; all parameters are
 * marked non-null.
 */
package shorts.ui;

import co.dalleno.common.ui.widget.player.VideoPlayerView;

import org.jetbrains.annotations.NotNull;

public interface VideoPlayerCallbacks {
    void addErrorListener(@NotNull VideoPlayerView.PlayerProgress listener);
    void addPlaybackListener(@NotNull VideoPlayerView.PlaybackListener listener);
    void addStateListener(@NotNull VideoPlayerView.StateListener listener);
}
