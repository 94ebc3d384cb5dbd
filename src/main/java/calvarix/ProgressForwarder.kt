/*
 * Passes each playback-progress update, unchanged, to the player callbacks held by a
 * PlayerViewInitiator.
 */
package calvarix

import co.dalleno.common.ui.widget.player.VideoPlayerView
import videoplayer.ButtonBindings

class ProgressForwarder(
    val initiator: PlayerViewInitiator,
) : ButtonBindings.ProgressListener {
    override fun onProgressChanged(progress: VideoPlayerView.PlayerProgress) {
        initiator.eventReceiver.onPlayerProgress(progress)
    }
}
