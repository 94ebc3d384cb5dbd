package live.viewmodel2

import co.dalleno.common.ui.widget.player.VideoPlayerView

/** True when the flag is set and the player is buffering. */
class BufferingVisibilityCombiner :
    suspend (Boolean, VideoPlayerView.PlayerState) -> Boolean {
    /**
     * States other than BUFFERING, PLAYING among them, give false even when the flag is set.
     */
    override suspend fun invoke(s: Boolean, p: VideoPlayerView.PlayerState): Boolean =
        s && p == VideoPlayerView.PlayerState.BUFFERING
}
