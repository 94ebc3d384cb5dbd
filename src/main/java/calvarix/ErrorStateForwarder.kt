/*
 * Passes each player error-state change, unchanged, to the player callbacks held by a
 * PlayerViewInitiator.
 */
package calvarix

import co.dalleno.common.ui.widget.player.VideoPlayerView
import videoplayer.ButtonBindings

class ErrorStateForwarder(
    val initiator: PlayerViewInitiator,
) : ButtonBindings.ErrorStateListener {
    override fun onErrorStateChanged(errorState: VideoPlayerView.ErrorState) {
        initiator.eventReceiver.onPlayerError(errorState)
    }
}
