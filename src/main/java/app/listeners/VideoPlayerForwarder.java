/*
 * Relays video player state changes from the ButtonBindings player state callback to a
 * VideoPlayerCallback.
 */
package app.listeners;

import co.dalleno.common.ui.widget.player.VideoPlayerView;

import playerbinding.ButtonBindings;

public final class VideoPlayerForwarder implements ButtonBindings.PlayerStateCallback {
    public final VideoPlayerCallback callback;

    public interface VideoPlayerCallback {
        void onVideoPlayerState(VideoPlayerView.PlayerState playerState);
    }

    public VideoPlayerForwarder(VideoPlayerCallback videoPlayerCallback, int id) {
        this.callback = videoPlayerCallback;
    }

    @Override
    public final void onPlayerState(VideoPlayerView.PlayerState playerState) {
        // Passes each PlayerState through unchanged, making one callback call per state the
        // binding reports, with no filtering of repeated states.
        this.callback.onVideoPlayerState(playerState);
    }
}
