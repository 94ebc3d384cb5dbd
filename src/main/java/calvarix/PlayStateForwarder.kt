/*
 * Passes each playback-state change, unchanged, to the player callbacks held by a
 * PlayerViewInitiator.
 */
package calvarix

import co.dalleno.common.ui.widget.player.VideoPlayerView
import videoplayer.ButtonBindings

class PlayStateForwarder(
    val initiator: PlayerViewInitiator,
) : ButtonBindings.PlayStateListener {
    override fun onPlayStateChanged(playState: VideoPlayerView.PlaybackState) {
        initiator.eventReceiver.onPlayerPlayState(playState)
    }
}
