/*
 * True only when the player's playback phase is Ended; every other phase gives false.
 */
package show.grip.presentation.main.discover.experiment

import co.dalleno.common.ui.widget.VideoPlayerView

object IsVideoStateCheck : (VideoPlayerView.PlaybackPhase) -> Boolean {

    override fun invoke(p1: VideoPlayerView.PlaybackPhase) = p1 == VideoPlayerView.PlaybackPhase.Ended
}
